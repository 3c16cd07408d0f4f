/*
 * Connects the Play Billing client as soon as the view model is built and exposes two subscription
 * products and the user's subscription purchases as LiveData. Product details arrive once setup
 * finishes, but purchases arrive only after getPurchase is called. getActiveSubscription joins
 * those two cached lists. purchase only assembles the parameters for a billing flow that the
 * caller launches.
 */
package it.lanvoria.android.businessmanager.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import javax.inject.Inject
import timber.log.Timber

class InAppViewModel @Inject constructor(val billingClient: BillingClient) : ViewModel() {
    private val _purchaseList = MutableLiveData<List<Purchase>>()
    private val _connection = MutableLiveData(false)
    private val _resultList = MutableLiveData<List<ProductDetails>>()

    /**
     * Runs on construction. The product query is issued from the setup callback because billing
     * queries need a ready connection.
     */
    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                _connection.postValue(false)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                _connection.postValue(true)
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("smart_base")
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("professional_base")
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                            )
                        ).build()

                billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams
                ) {
                        // The response code is ignored and the list is posted as given. postValue
                        // is used because this runs on the billing callback thread.
                        _, productDetailsList -> _resultList.postValue(productDetailsList)
                }
            }
        })
    }

    fun getProductsAvailable(): MutableLiveData<List<ProductDetails>> {
        return _resultList
    }

    /**
     * Only builds the params for one product and its chosen offer; nothing is launched here.
     */
    fun purchase(item: ProductDetails, selectedOfferToken: String): BillingFlowParams {
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(item)
                    .setOfferToken(selectedOfferToken)
                    .build()
            )
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
    }

    /**
     * Returns the LiveData at once, and the value is posted when the asynchronous query answers.
     * Each call issues a new query.
     */
    fun getPurchase(): MutableLiveData<List<Purchase>> {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient.queryPurchasesAsync(
            queryPurchasesParams
        ) { billingResult, list ->
            _purchaseList.postValue(list)
            Timber.w("Billing Result message: ${billingResult.debugMessage}")
        }
        return _purchaseList
    }

    /**
     * Reads only cached values, so it gives null until both getPurchase and the product query have
     * answered. For example, a purchased entry with products [smart_base] returns the smart_base
     * details, while a pending purchase is skipped.
     */
    fun getActiveSubscription(): ProductDetails? {
        val purchase = _purchaseList.value?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        val productId = purchase?.products ?: return null
        return _resultList.value?.firstOrNull { productId.contains(it.productId) }
    }

}
