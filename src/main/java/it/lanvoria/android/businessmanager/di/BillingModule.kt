/*
 * Dagger module that supplies one application-wide billing client. The client is built from the
 * application context and enables pending purchases. Its purchase listener comes from the second
 * provider, so every purchase update the client delivers ends in that callback.
 */
package it.lanvoria.android.businessmanager.di

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import dagger.Module
import dagger.Provides
import it.lanvoria.android.businessmanager.BusinessManagerApplication
import javax.inject.Singleton

@Module
object BillingModule {
    /**
     * Scoped as a singleton, so every injection shares the same client and listener.
     */
    @Singleton
    @Provides
    fun providesBillingClient(
        context: BusinessManagerApplication,
        billPurchasesUpdatedListener: PurchasesUpdatedListener
    ): BillingClient =
        BillingClient.newBuilder(context)
            .setListener(billPurchasesUpdatedListener)
            .enablePendingPurchases()
            .build()


    @Singleton
    @Provides
    fun providesPurchaseUpdateListener(): PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
            // Purchase updates are ignored here
        }
}
