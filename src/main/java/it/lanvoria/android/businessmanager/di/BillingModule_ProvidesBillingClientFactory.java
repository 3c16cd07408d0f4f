/*
 * Builds a BillingClient by reading the application and a PurchasesUpdatedListener from their
 * providers and handing both to BillingModule.INSTANCE.providesBillingClient. Nothing here caches
 * the result, so each get() call makes a fresh module call, and any sharing of one client has to
 * come from the caller.
 */
package it.lanvoria.android.businessmanager.di;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.lanvoria.android.businessmanager.BusinessManagerApplication;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingModule_ProvidesBillingClientFactory implements Factory<BillingClient> {
  // Stored as a provider and read only inside get(), so constructing the factory in create()
  // resolves nothing.
  private final Provider<BusinessManagerApplication> contextProvider;

  private final Provider<PurchasesUpdatedListener> billPurchasesUpdatedListenerProvider;

  public BillingModule_ProvidesBillingClientFactory(
      Provider<BusinessManagerApplication> contextProvider,
      Provider<PurchasesUpdatedListener> billPurchasesUpdatedListenerProvider) {
    this.contextProvider = contextProvider;
    this.billPurchasesUpdatedListenerProvider = billPurchasesUpdatedListenerProvider;
  }

  @Override
  public BillingClient get() {
    // Java evaluates arguments left to right, so the application provider is queried before the
    // listener provider.
    return providesBillingClient(contextProvider.get(), billPurchasesUpdatedListenerProvider.get());
  }

  public static BillingModule_ProvidesBillingClientFactory create(
      Provider<BusinessManagerApplication> contextProvider,
      Provider<PurchasesUpdatedListener> billPurchasesUpdatedListenerProvider) {
    return new BillingModule_ProvidesBillingClientFactory(contextProvider, billPurchasesUpdatedListenerProvider);
  }

  public static BillingClient providesBillingClient(BusinessManagerApplication context,
      PurchasesUpdatedListener billPurchasesUpdatedListener) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so an
    // injected BillingClient is never null.
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.providesBillingClient(context, billPurchasesUpdatedListener));
  }
}
