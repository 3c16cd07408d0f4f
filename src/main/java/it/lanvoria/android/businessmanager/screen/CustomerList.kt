/*
 * Shows the customer list as a Compose screen, with a top bar, a bottom navigation bar and a
 * scrolling list of customers sorted by status, then by targets, then by name. The screen caps how
 * many customers may be added from the first purchased product of the in-app purchase list. When
 * the cap is reached, the add button logs an analytics event and opens a license dialog. Otherwise
 * it calls addNewCustomer, which also serves the empty-state prompt. Tapping a row selects that
 * customer in CustomerViewModel before navigating, so the detail screen can read the selection.
 */
package it.lanvoria.android.businessmanager.screen

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.PersonOutline
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.constants.CustomerStatus
import it.lanvoria.android.businessmanager.models.CustomerModel
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.items.line1b
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject
import it.lanvoria.android.businessmanager.uikit.templates.dialog.licenseLimitDialog
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.comparisons.compareValues
import kotlin.math.pow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun customerListScreen(navController: NavHostController, companyViewModel: CompanyViewModel, customerViewModel: CustomerViewModel, context: Context){

    // enterAlwaysScrollBehavior collapses the top bar as the list scrolls up and brings it back on
    // any scroll down. It is wired in through the nestedScroll modifier on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val scope = rememberCoroutineScope()
    // The list reaches the screen only through this observed LiveData, so each new value posted by
    // loadData recomposes the screen.
    val customers = customerViewModel.customerList.observeAsState()
    // This call runs every time the function body executes.
    customerViewModel.loadData()

    val isLimitDialogOpen = remember { mutableStateOf(false) }

    // hiltViewModel gives the instance scoped to the current navigation owner, so the purchase
    // data is shared within that scope.
    val theInAppViewModel = hiltViewModel<InAppViewModel>()
    val licence = theInAppViewModel.getPurchase().observeAsState()
    // Customer limit depends on the product of the active purchase
    val seLimit = if (licence.value?.find{ (it.purchaseState == Purchase.PurchaseState.PURCHASED) }?.products?.firstOrNull() !=null && licence.value?.find{ (it.purchaseState == Purchase.PurchaseState.PURCHASED) }?.products?.firstOrNull()!!.startsWith("smart")){
        // When the first product of the first purchase in state PURCHASED starts with "smart", the
        // limit is 20.
        20
    }
    else {
        // This check is reached only when the product does not start with "smart". Like the one
        // above, it repeats the search for the first PURCHASED purchase and its first product ID.
        if (licence.value?.find{ (it.purchaseState == Purchase.PurchaseState.PURCHASED) }?.products?.firstOrNull() !=null && licence.value?.find{ (it.purchaseState == Purchase.PurchaseState.PURCHASED) }?.products?.firstOrNull()!!.startsWith("professional")){
            100
        }
        else{
            // A limit of 6 applies when the purchase list is null, when no purchase is PURCHASED,
            // when it has no products, or when the product has any other prefix.
            6
        }
    }
    // A null list counts as 0 customers, so adding stays enabled until data arrives. With no
    // license and 6 customers, 6 >= 6 gives true and adding is blocked.
    val isMaxNumberReached = (customers.value?.size ?: 0) >= seLimit

    // The year comes from the device's default calendar and time zone. The two targets it selects
    // are the denominators of the percentages passed to each row.
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val targetHours = companyViewModel.getExpectedHours(currentYear)
    val targetAmount = companyViewModel.getExpectedAmount(currentYear)

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { navController.navigate(route = "manager") }, content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) })
                },
                actions = {
                    IconButton(
                        onClick = {
                            if (isMaxNumberReached) {
                                // The event carries the limit that was hit, so each license tier
                                // (6, 20 or 100) can be told apart.
                                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                                val bundle = Bundle()
                                bundle.putInt("Limit", seLimit)
                                firebaseAnalytics.logEvent("limit_license_customers", bundle)
                                // Setting this state makes licenseLimitDialog, which reads the
                                // same state object, show the dialog.
                                isLimitDialogOpen.value = true
                            } else {
                                // Adding is allowed only below the limit checked above.
                                addNewCustomer(context, scope, customerViewModel, navController)
                            }
                        }) {
                        // The button stays clickable at the limit and only its tint changes. That
                        // is why the click handler branches on the limit.
                        Icon(
                            Icons.Filled.PersonAdd,
                            contentDescription = stringResource(R.string.getNewCustomer),
                            tint = if (isMaxNumberReached) MaterialTheme.colorScheme.inversePrimary else MaterialTheme.colorScheme.primary,
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            BottomNavigationObject(
                navController, listOf(
                    BottomNavItem.Dashboard,
                    BottomNavItem.Manager,
                    BottomNavItem.Companies,
                    BottomNavItem.Customers,
                    BottomNavItem.Projects,
                )
            )
        },
        content = {
            licenseLimitDialog(navController, isLimitDialogOpen)
            Column (
                modifier = Modifier
                    .padding(it)
                    .fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {
                // The whole list is sorted again on each recomposition of this content, and the
                // original list is not changed.
                val sorted= customers.value!!.sortedWith(
                    object: Comparator<CustomerModel>{
                        override fun compare(o1: CustomerModel?, o2: CustomerModel?): Int {
                            // The sort key is a formatted string compared as text, so the order is
                            // by status ordinal first, then by descending targetValue, then by
                            // descending targetValue2, then by name. Subtracting from 10^9 - 1
                            // makes larger targets give smaller keys. For example, targets 500 and
                            // 20 give 0999999499.000000 and 0999999979.000000, so the customer with
                            // 500 sorts first. Zero padding keeps the keys the same length, and
                            // names are padded on the right so they compare alphabetically.
                            val m = String.format("%2d-%017f-%017f-%-9s",
                                o1!!.status.ordinal,
                                10.0.pow(9.0) - 1 - o1.targetValue,
                                10.0.pow(9.0) - 1 - o1.targetValue2,
                                o1.name
                            )
                            // The second key is built exactly like the first. Both keys must use
                            // the same format, or the text comparison would mix fields.
                            val c = String.format("%2d-%017f-%017f-%-9s",
                                o2!!.status.ordinal,
                                10.0.pow(9.0) - 1 - o2.targetValue,
                                10.0.pow(9.0) - 1 - o2.targetValue2,
                                o2.name
                            )
                            // The keys are compared as Strings, character by character. So within
                            // the name field, uppercase letters sort before lowercase ones.
                            return compareValues(m,c)
                        }
                    }
                )
                LazyColumn {
                    // Add a single item
                    if (sorted.isEmpty()){
                        // No limit check is needed here: an empty list is below every limit, the
                        // smallest being 6.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding(16.dp)
                            ){
                                header3(text = "There is no customer yet")
                                // Only this body text reacts to taps, and it starts the same add
                                // flow as the top bar button.
                                body2(text = "Tap here to add you first customer.", modifier = Modifier.clickable{addNewCustomer(context, scope, customerViewModel, navController)})

                            }
                        }
                    }

                    // Each customer row is preceded by a Divider, so the first row also has a line
                    // above it.
                    items(sorted) { item ->
                        Divider()
                        Row(verticalAlignment = Alignment.Top) {
                            // The when has no else, so these three cases must cover every
                            // CustomerStatus value for the code to compile.
                            val icon = when (item.status) {
                                CustomerStatus.ACTIVE -> Icons.Filled.Person
                                CustomerStatus.STAND_BY -> Icons.Filled.PersonOutline
                                CustomerStatus.NOT_ACTIVE -> Icons.Filled.PersonOff
                            }
                            val visualizedName = item.name
                            val title = item.name
                            val subtitle =
                                item.address + " - " + item.zip + " - " + item.city + " (" + item.country + ")"
                            val titleColor =
                                if (item.status == CustomerStatus.ACTIVE) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onBackground
                            val bgColor =
                                if (item.status == CustomerStatus.ACTIVE) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.background
                            // The icon background fades with status: full opacity for ACTIVE, 0.6
                            // for STAND_BY and 0.3 for NOT_ACTIVE.
                            val iconBgColor = when (item.status) {
                                CustomerStatus.ACTIVE -> MaterialTheme.colorScheme.primary.copy(alpha = 1f)
                                CustomerStatus.STAND_BY -> MaterialTheme.colorScheme.primary.copy(
                                    alpha = 0.6f
                                )

                                CustomerStatus.NOT_ACTIVE -> MaterialTheme.colorScheme.primary.copy(
                                    alpha = 0.3f
                                )
                            }

                            // The list passed here holds each target as a percentage of the yearly
                            // expectation. For example, a targetValue of 150 against targetHours
                            // of 1500 gives 10.0, and a targetValue2 of 3000 against targetAmount
                            // of 12000 gives 25.0.
                            line1b(
                                icon,
                                visualizedName,
                                title,
                                subtitle,
                                titleColor,
                                bgColor,
                                iconBgColor,
                                {
                                    // The id is selected before navigating, so the "customer"
                                    // destination finds this customer already selected.
                                    customerViewModel.selectCustomer(item.id)
                                    navController.navigate(route = "customer")

                                },
                                listOf(
                                    (item.targetValue.toFloat() / targetHours.toFloat()).toDouble() * 100.0,
                                    (item.targetValue2.toFloat() / targetAmount.toFloat()).toDouble() * 100.0
                                ),
                                null
                            )
                        }
                    }
                    // This zero-thickness, uncolored divider adds a final item after the last row.
                    item {
                        Divider(thickness = 0.dp, color = Color.Unspecified)
                    }
                }
            }

        },
    )
}

/**
 * Logs "add_customer" with no parameters, then runs the rest in the caller's coroutine scope. It
 * selects the customer id "" and navigates to "customerEdit".
 */
fun addNewCustomer(context: Context, coroutineScope: CoroutineScope, customerViewModel: CustomerViewModel, navController: NavHostController){
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    firebaseAnalytics.logEvent("add_customer", null)
    coroutineScope.launch {
        // The selection is made before the delay, so it is already set when the edit screen opens.
        customerViewModel.selectCustomer("")
        // The 400 ms pause runs in the scope from rememberCoroutineScope. If the list screen
        // leaves composition before the pause ends, the coroutine is cancelled and the navigation
        // below never happens.
        delay(400)
        navController.navigate(route = "customerEdit")
    }
}
