/*
 * Renders the settings screen, which shows the user's subscription status and a way to cancel it.
 * It reads the product catalogue and the purchase list that InAppViewModel exposes as LiveData,
 * observes both as Compose state, and recomposes when either changes. If no purchased product
 * belongs to a plan family, it shows the default no-data message. Otherwise it lists each
 * purchased product that has catalogue details, with its renewal mode, its purchase state and a
 * button that opens the store's subscription page.
 */
package it.lanvoria.android.businessmanager.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.android.billingclient.api.Purchase
import com.firebase.ui.auth.AuthUI
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.buttons.button1
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(navController: NavController){
    // Enter-always behaviour hides the top bar on upward scroll and brings it back on any downward
    // scroll. It only reacts because the Scaffold passes its nestedScrollConnection to the content
    // below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The cast requires the screen to be hosted directly in an Activity, or it throws
    // ClassCastException during composition. The Activity is used later to start the cancel
    // intent.
    val context = LocalContext.current as Activity
    val viewModel = hiltViewModel<InAppViewModel>()
    val fling = ScrollableDefaults.flingBehavior()
    // Both states are null until their LiveData emits. Until then activePurchase is null, so the
    // no-data message appears even when a subscription exists.
    val productsList = viewModel.getProductsAvailable().observeAsState()
    val purchaseList = viewModel.getPurchase().observeAsState()
    Scaffold (modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "Settings")
                },
                navigationIcon = {
                    IconButton(onClick = { navController.navigate("choose") }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Arrow Back"
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            BottomNavigationObject(
                navController = navController,
                listOf(
                BottomNavItem.Dashboard,
                BottomNavItem.Settings,
                BottomNavItem.Subscriptions
            )
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LazyColumn {
                    // A subscription counts as active when a purchased product belongs to one of the plan families
                    val activePurchase = purchaseList.value?.firstOrNull {
                            purchase -> purchase.products.any {
                            // For example, a purchase with products [smart_monthly] in state
                            // PURCHASED counts. The same product in state PENDING does not, and
                            // neither does a purchased product named basic.
                            productId -> (productId.startsWith("smart_")||productId.startsWith("prof_")||productId.startsWith("professional_")) &&
                                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    }
                    if(activePurchase==null) {
                        item {
                            NoDataMessageDefault()
                        }
                    } else {
                        // Everything goes into a single lazy item, so all products are laid out as
                        // one block instead of one row each.
                        item {
                            header3(text = "Subscription is active")
                            // This loop checks every purchase, not only activePurchase, and does
                            // not recheck the plan prefixes. Any purchased product with catalogue
                            // details is therefore shown once a plan purchase exists.
                            purchaseList.value?.forEach { purchase ->
                                purchase.products.forEach { productId ->
                                    val product = productsList.value?.firstOrNull { it.productId == productId && purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
                                    // Product ids that have no catalogue entry, or a catalogue
                                    // that has not loaded yet, are skipped without any message.
                                    product?.let {
                                        val consumptionTime = "${it.description} ${if(purchase.isAutoRenewing) "\n\nThe subscription will be auto renewing." else "\n\nAt the and of the period the subscription it will be closed."}"
                                        val message = "You buy the subscription ${it.name}\n\n${consumptionTime} \n\nPurchase state: ${purchase.purchaseState.toPurchaseState()}"
                                        body2(text = message, modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp))
                                        // The button opens a view intent on the store's
                                        // subscription page, with the product id and this app's
                                        // package name as query parameters. No cancellation
                                        // happens inside the app itself.
                                        button1(text = "Cancel subscription", onClick = {
                                            val intent = Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/account/subscriptions?sku=$productId&package=${AuthUI.getApplicationContext().packageName}"))
                                            context.startActivity(intent)
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
