/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing; a billing service, never
 * rebuilt here): a store for the life of the process that sells nothing. Setup finishes OK; the
 * catalog and the purchases are empty unless a test puts them there through PlayStoreStandIn;
 * launchBillingFlow answers BILLING_UNAVAILABLE and never tells the listener of a purchase.
 * Answers are given synchronously, on the calling thread.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/** Test set-up only: the store's catalog and purchases, shared by every client, and the flows asked for. */
object PlayStoreStandIn {
    private val catalog = ArrayList<ProductDetails>()
    private val purchases = ArrayList<Purchase>()
    private val flows = ArrayList<BillingFlowParams>()

    /** Adds a subscription to the catalog, e.g. offers of SubscriptionOfferDetails("token", PricingPhase("2,90 €", "P1M")). */
    fun addSubscription(
        productId: String,
        name: String,
        description: String,
        vararg offers: ProductDetails.SubscriptionOfferDetails
    ): ProductDetails = ProductDetails(productId, BillingClient.ProductType.SUBS, name, description, offers.toList())
        .also { synchronized(this) { catalog.add(it) } }

    /** Records a subscription purchase of [products] (see Purchase.PurchaseState). */
    fun addPurchase(
        products: List<String>,
        purchaseState: Int = Purchase.PurchaseState.PURCHASED,
        isAutoRenewing: Boolean = true
    ): Purchase = Purchase(products, purchaseState, isAutoRenewing)
        .also { synchronized(this) { purchases.add(it) } }

    /** The billing flows launched so far, oldest first. */
    val launchedFlows: List<BillingFlowParams> get() = synchronized(this) { flows.toList() }

    /** Empties the catalog, the purchases and the launched flows. */
    fun reset() = synchronized(this) {
        catalog.clear()
        purchases.clear()
        flows.clear()
    }

    internal fun products(wanted: List<QueryProductDetailsParams.Product>) = synchronized(this) {
        catalog.filter { product -> wanted.any { it.productId == product.productId && it.productType == product.productType } }
    }

    /**
     * Any type other than SUBS gives no purchases, and ProductType offers only SUBS. The real
     * library also has INAPP and keeps the purchases of each type.
     */
    internal fun purchases(productType: String) =
        synchronized(this) { if (productType == BillingClient.ProductType.SUBS) purchases.toList() else emptyList() }

    internal fun launched(params: BillingFlowParams) = synchronized(this) { flows.add(params) }
}

class BillingClient private constructor() {
    object ProductType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    /**
     * Only an OK setup is ever reported, and onBillingServiceDisconnected is never called. The
     * real client can report other codes and a lost connection.
     */
    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), PlayStoreStandIn.products(params.productList))

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), PlayStoreStandIn.purchases(params.productType))

    fun launchBillingFlow(@Suppress("UNUSED_PARAMETER") activity: Activity, params: BillingFlowParams): BillingResult {
        PlayStoreStandIn.launched(params)
        return BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Purchases are not available in this build")
    }

    /** The purchases-updated listener is accepted and never called: no purchase is ever made. */
    class Builder internal constructor() {
        fun setListener(@Suppress("UNUSED_PARAMETER") listener: PurchasesUpdatedListener): Builder = this

        fun enablePendingPurchases(): Builder = this

        fun build() = BillingClient()
    }

    companion object {
        @JvmStatic
        fun newBuilder(@Suppress("UNUSED_PARAMETER") context: Context) = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val description: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class SubscriptionOfferDetails(val offerToken: String, vararg phases: PricingPhase) {
        val pricingPhases = PricingPhases(phases.toList())
    }

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    /** [billingPeriod] is an ISO 8601 period such as P1M or P1Y. */
    class PricingPhase(val formattedPrice: String, val billingPeriod: String)
}

/**
 * This Purchase is built from its fields alone, with no purchase token, order id or signature. The
 * real one is built from the store's JSON and signature.
 */
class Purchase internal constructor(
    val products: List<String>,
    val purchaseState: Int,
    val isAutoRenewing: Boolean
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            /**
             * A missing id or type silently stays an empty string, whereas the real Product
             * builder throws when either is not set.
             */
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList.toList() }

        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }

            /**
             * ProductDetails may be left null here, whereas the real builder rejects a missing
             * ProductDetails.
             */
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { this.list = list.toList() }

        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
