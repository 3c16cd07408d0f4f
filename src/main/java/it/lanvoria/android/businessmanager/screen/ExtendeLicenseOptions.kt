/*
 * Renders the license extension screen in Compose, choosing between a purchase list and an
 * active-subscription summary from two LiveData streams of InAppViewModel: available
 * ProductDetails and the user's Purchase list. When no qualifying purchased subscription exists,
 * licenseDetailsLine shows each known product with its offers and starts a billing flow through
 * the view model's billingClient when an offer is chosen. Otherwise each purchased product is
 * described with a button that opens the store's subscription page, followed by read-only
 * descriptions from licenseDescriptionNoAction. toBillingPeriod and toPurchaseState turn billing
 * codes into display text.
 */
package it.lanvoria.android.businessmanager.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.firebase.ui.auth.AuthUI
import it.lanvoria.android.businessmanager.ui.theme.BusinessManagerTheme
import it.lanvoria.android.businessmanager.uikit.atoms.text.body1
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.buttons.button1
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject
import it.lanvoria.android.businessmanager.uikit.organisms.licenseDetails
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel
import timber.log.Timber

/**
 * The preview wraps the screen in the app theme with a fresh NavHostController so the navigation
 * callbacks have a controller to call.
 */
@Preview
@Composable
fun previewLicense() {
    val navController = rememberNavController()
    BusinessManagerTheme {
        extendLicenseOptionscreen(navController)
    }
}
/**
 * Turns an ISO-8601 style billing period into short text by reading only its first three
 * characters; input shorter than three characters makes substring throw. Traced examples: P1M
 * gives month, P3M gives 3month, P1Y gives year, P1W gives W.
 */
fun String.toBillingPeriod() =
    buildString { with(this@toBillingPeriod) {
        // A leading P is dropped; any other first character is copied as is.
        append(if (substring(0,1) != "P") substring(0,1) else "")
        // A count of 1 is dropped so single periods read as month or year rather than 1month.
        append(if (substring(1,2) != "1") substring(1,2) else "")
        // Units other than M and Y pass through as their raw letter.
        append(
            when (substring(2,3)){
                "M" -> "month"
                "Y" -> "year"
                else -> substring(2,3)
            }
        )
    } }
@Composable
fun extendLicenseOptionscreen(navController: NavHostController) {
    // This same view model instance is handed to each licenseDetailsLine, so purchases launched
    // there use this screen's billingClient.
    val inAppViewModel : InAppViewModel = hiltViewModel()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    var flingBehavior = ScrollableDefaults.flingBehavior()
    // observeAsState holds null until the LiveData emits, so every later read of productsAvailable
    // and purchase is null-safe and the lists show nothing until data arrives.
    val productsAvailable = inAppViewModel.getProductsAvailable().observeAsState()
    val context = LocalContext.current
    // The cast throws ClassCastException if the composition's context is not an Activity; an
    // Activity is needed because launchBillingFlow and startActivity take one.
    val activity = context as Activity

    val purchase = inAppViewModel.getPurchase().observeAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                title = { Text("Extend License") },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.navigate("settings")
                        }) {
                        Icon(
                            Icons.Filled.ArrowBack,
                            contentDescription = "Back navigation icon",
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    }
                },
                actions = {
                        IconButton(onClick = {
                            navController.navigate("extended_license_options")
                            }) {
                            Icon(
                                Icons.Filled.Done,
                                contentDescription = "Done Text",
                                tint = MaterialTheme.colorScheme.secondary
                        )}
                },
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            BottomNavigationObject(
                navController = navController,
                listOf(BottomNavItem.Dashboard, BottomNavItem.Settings, BottomNavItem.Subscriptions)
            )
        },
        content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxWidth()
                        .padding(8.dp)
                ) {

                    // The branch is chosen again on every recomposition, so the list switches as
                    // soon as the purchase LiveData reports a change.
                    LazyColumn {
                            // Without an active subscription the purchasable options are listed
                            if (purchase.value?.firstOrNull { it.products.any{it.startsWith("smart_") || it.startsWith("prof_") || it.startsWith("professional_") } && it.purchaseState == Purchase.PurchaseState.PURCHASED } == null) {
                                item { header3("Subscriptions") }
                                item { body1("You don't have any active subscriptions.") }
                                // Each product is looked up by a fixed id and its item is emitted
                                // only if the store returned it, so a missing product leaves no
                                // gap; the order of these blocks sets the display order
                                // smart_base, smart_1, smart_2, prof_1, professional_base.
                                productsAvailable.value?.firstOrNull{ it.productId == "smart_base"}?.apply {
                                    item {
                                        licenseDetailsLine(this@apply, purchase, inAppViewModel, context = activity)

                                        Divider(
                                            modifier = Modifier.padding(
                                                horizontal = 0.dp, vertical = 16.dp
                                            )
                                        )
                                    }
                                }
                            productsAvailable.value?.firstOrNull{ it.productId == "smart_1"}?.apply {
                                item {
                                    licenseDetailsLine(this@apply, purchase, inAppViewModel, context = activity)

                                    Divider(
                                        modifier = Modifier.padding(
                                            horizontal = 0.dp,
                                            vertical = 16.dp
                                        )
                                    )
                                }
                            }
                            productsAvailable.value?.firstOrNull{ it.productId == "smart_2"}?.apply {
                                item {
                                    licenseDetailsLine(this@apply, purchase, inAppViewModel, context = activity)

                                    Divider(
                                        modifier = Modifier.padding(
                                            horizontal = 0.dp,
                                            vertical = 16.dp
                                        )
                                    )
                                }
                            }
                            productsAvailable.value?.firstOrNull{ it.productId == "prof_1"}?.apply {
                                item {
                                    licenseDetailsLine(this@apply, purchase, inAppViewModel, context = activity)

                                    Divider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp))
                                }
                            }
                            productsAvailable.value?.firstOrNull{ it.productId == "professional_base"}?.apply {
                                item {
                                    licenseDetailsLine(this@apply, purchase, inAppViewModel, context = activity)

                                    Divider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp))
                                }
                            }
                            // The explanatory text is always the last item of this branch, whether
                            // or not any product loaded.
                            item {
                                body1(
                                    text =
                                        "Subscription are the easist way to get a license. The cost of app is distributed on month or years and you have everything updated, including future releases." +
                                        "\n\nSubscriptions are managed by Google. You can cancel your subscription at any time and you will be still allowed to read your data but you will not be able to upload any new data. " +
                                        "You will be able to create again your subscription without loosing any data."
                                )
                            }
                        } else {
                                // Everything in this branch sits in a single LazyColumn item, so
                                // it is laid out as one block rather than lazily per product.
                                item {
                                    header3("Subscription is active")
                                    purchase.value?.apply {
                                        // Every product id of every purchase is matched against
                                        // the available products; a block is shown only if the
                                        // store returned that product's details and the purchase
                                        // is PURCHASED, so one purchase holding several products
                                        // yields several blocks.
                                        forEach { purchase ->
                                            purchase.products.forEach { productId ->
                                                productsAvailable.value?.firstOrNull{ it.productId == productId  && purchase.purchaseState == Purchase.PurchaseState.PURCHASED}?.let {product ->
                                                    val details = buildString {
                                                        append(
                                                            "You buy the subscription ${
                                                                product.name
                                                            }"
                                                        )
                                                        append(
                                                            "\n\n${
                                                                product.description
                                                            } ${
                                                                if (!purchase.isAutoRenewing) "\n\nAt the and of the period the subscription it will be closed." else "\n\nThe subscription will be auto renewing."

                                                            }"
                                                        )
                                                        // purchaseState is an Int, rendered as a name
                                                        // through toPurchaseState.
                                                        append(" \n\nPurchase state: ${purchase.purchaseState.toPurchaseState()}")
                                                    }
                                                    body2(
                                                        text = details,
                                                        modifier = Modifier.padding(bottom = 16.dp)
                                                    )

                                                    // The button opens the store's subscription
                                                    // management page for this product id and the app's
                                                    // package name; no cancellation happens in this
                                                    // code.
                                                    button1("Cancel subscription") {
                                                        // The package name is taken from the application
                                                        // context held by AuthUI rather than from the local
                                                        // activity.
                                                        val packageName = AuthUI.getApplicationContext().packageName
                                                        val productId = product.productId
                                                        val intent = Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("https://play.google.com/store/account/subscriptions?sku=$productId&package=$packageName")
                                                        )
                                                        activity.startActivity(intent)
                                                    }
                                                    Divider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp))
                                                }
                                            }
                                        }

                                    }
                                    // The options below carry no purchase action, matching the
                                    // message that the active subscription must end first.
                                    header3("The subscription options")
                                    val message = buildString {
                                        append("To start a new subscription you have to close the active one. ")
                                        append("After the subscription will be ended you will be able to start a new subscription without loosing any data.")
                                    }
                                    body2(
                                        message
                                    )
                                    // Only the two base products are described here.
                                    productsAvailable.value?.firstOrNull { it.productId == "smart_base" }?.apply {
                                        licenseDescriptionNoAction(this)
                                    }
                                    productsAvailable.value?.firstOrNull { it.productId == "professional_base" }?.apply {
                                        licenseDescriptionNoAction(this)
                                    }

                                }

                            }
                        }
                    }
                }
    )


}
/**
 * Shows a product's name, description and every pricing phase of every offer as lines of the form
 * " - price/period"; it returns null when the product has no subscription offers, otherwise the
 * Unit from forEach.
 */
@Composable
fun licenseDescriptionNoAction(
    product : ProductDetails
) : Unit? {
    body1(product.name, Modifier.padding(top = 16.dp))
    body2(product.description)
    return product.subscriptionOfferDetails?.forEach { offer ->
        offer.pricingPhases.pricingPhaseList.forEach { phase ->
            body2(
                " - ${phase.formattedPrice}/${
                    phase.billingPeriod.toBillingPeriod()
                }"
            )
        }
    }
}
/**
 * Collects one purchasable offer per subscription offer of item, using only the first pricing
 * phase, and hands them with the name, description and an active flag to licenseDetails; the
 * callback given to licenseDetails starts the billing flow for the chosen offer.
 */
@Composable
fun licenseDetailsLine(
    item: ProductDetails,
    purchase: State<List<Purchase>?>,
    inAppViewModel : InAppViewModel,
    context: Activity
) {
    // Each triple holds offer token, formatted price and raw billing period, in that order; the
    // purchase callback reads the token back as first.
    val offers : MutableList<Triple<String,String,String>> = mutableListOf()
    var isActive : Boolean = false

        // Offers whose pricing phase list is empty add nothing.
        item.subscriptionOfferDetails?.forEach { offer ->
            offer.pricingPhases.pricingPhaseList.firstOrNull()?.let { phase ->
                if (item.productId == purchase.value?.firstOrNull()?.products?.firstOrNull()) {
                    isActive = true
                } else {
                    offers.add(
                        Triple<String, String, String>(
                            offer.offerToken,
                            phase.formattedPrice,
                            phase.billingPeriod,
                        )
                    )
                }
            }
        }

    // The lambda's argument is read as a triple whose first component is passed to
    // inAppViewModel.purchase as the offer token, matching the layout of offers.
    licenseDetails(item.name, item.description, offers, isActive){ token ->
        val flowParams = inAppViewModel.purchase(item, token.first)
        val billingResult =
            inAppViewModel.billingClient.launchBillingFlow(context, flowParams)

        // In the Billing library an OK code only means the billing flow was launched, not that the
        // purchase completed.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            inAppViewModel.getPurchase()
        } else {
            // Any other code is only logged as a warning with the client's debug message; nothing
            // is shown to the user.
            Timber.w("Billing result message: ${billingResult.debugMessage}")
        }
    }

}

/**
 * Maps the Billing library's Purchase.PurchaseState ints to names: 1 is PURCHASED, 2 is PENDING,
 * and any other value, including 0, reads UNSPECIFIED_STATE.
 */
fun Int.toPurchaseState() : String =
    when(this){
        1 -> "PURCHASED"
        2 -> "PENDING"
        else -> "UNSPECIFIED_STATE"
    }
