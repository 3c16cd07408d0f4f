/*
 * Builds InAppViewModel from a BillingClient fetched from its provider on each get(). create()
 * only stores that provider, and newInstance is the direct path when a client is already at hand.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppViewModel_Factory implements Factory<InAppViewModel> {
  private final Provider<BillingClient> billingClientProvider;

  public InAppViewModel_Factory(Provider<BillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public InAppViewModel get() {
    // Whether successive view models share one BillingClient depends on the provider passed to
    // create(), not on this factory.
    return newInstance(billingClientProvider.get());
  }

  public static InAppViewModel_Factory create(Provider<BillingClient> billingClientProvider) {
    return new InAppViewModel_Factory(billingClientProvider);
  }

  public static InAppViewModel newInstance(BillingClient billingClient) {
    // The client goes to the constructor without a null check.
    return new InAppViewModel(billingClient);
  }
}
