/*
 * Supplies the PurchasesUpdatedListener from BillingModule.INSTANCE. The module method takes no
 * inputs, so one stateless factory instance serves every request.
 */
package it.lanvoria.android.businessmanager.di;

import com.android.billingclient.api.PurchasesUpdatedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingModule_ProvidesPurchaseUpdateListenerFactory implements Factory<PurchasesUpdatedListener> {
  @Override
  public PurchasesUpdatedListener get() {
    return providesPurchaseUpdateListener();
  }

  public static BillingModule_ProvidesPurchaseUpdateListenerFactory create() {
    // InstanceHolder is initialised on the first call, and JVM class initialisation creates the
    // shared factory exactly once, even when calls run concurrently.
    return InstanceHolder.INSTANCE;
  }

  public static PurchasesUpdatedListener providesPurchaseUpdateListener() {
    // A null from the module fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.providesPurchaseUpdateListener());
  }

  private static final class InstanceHolder {
    private static final BillingModule_ProvidesPurchaseUpdateListenerFactory INSTANCE = new BillingModule_ProvidesPurchaseUpdateListenerFactory();
  }
}
