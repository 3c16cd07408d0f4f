/*
 * Builds the manager hub screen: a Scaffold with a collapsing top bar, a five-item bottom
 * navigation bar and a column of three tappable rows for companies, customers and projects. One
 * scroll behavior object is shared by the Scaffold's nested-scroll modifier and the TopAppBar, so
 * scrolling the content moves the bar. Each row's click first logs a parameterless Firebase
 * Analytics event and then navigates to its route on the passed NavController.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.molecules.items.lineChoose
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject

/**
 * Marking the function with this opt-in annotation passes the experimental Material 3 requirement
 * on to every caller.
 */
@ExperimentalMaterial3Api
@Composable
fun ManagerScreen(navController: NavController) {

    // The enterAlways behavior hides the bar as content scrolls up and brings it back on any
    // downward scroll; it works only because the same instance feeds both the Scaffold modifier
    // and the TopAppBar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The context is read during composition because LocalContext can only be read there; the
    // onClick lambdas run later, outside composition, and use this captured value.
    val context = LocalContext.current

    // The content padding is applied in order: first the Scaffold's innerPadding, which clears the
    // top and bottom bars, then 16dp more inside it.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.navigate("choose")
                    }) {
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {
            BottomNavigationObject(navController = navController, items = listOf(
                BottomNavItem.Dashboard,
                BottomNavItem.Manager,
                BottomNavItem.Companies,
                BottomNavItem.Customers,
                BottomNavItem.Projects,
            ))
        },
        content = { innerPadding ->

            Column(modifier = Modifier.padding(innerPadding).fillMaxWidth(1f).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                // Dividers sit before, between and after the rows, so the three rows get four
                // dividers.
                Divider()
                // In every row the analytics event is logged before navigate is called; the route
                // string must name a destination in the NavController's graph, or navigate throws.
                lineChoose(
                    imageVector = Icons.Filled.Store,
                    contentDescriptor = stringResource(id = R.string.companies),
                    title = stringResource(id = R.string.companies),
                    description = stringResource(id = R.string.my_company_description),
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = {
                        FirebaseAnalytics.getInstance(context).logEvent("click_company_list", null)
                        navController.navigate("companyList")
                    })
                Divider()
                // This row follows the same log-then-navigate order, for the customer list.
                lineChoose(
                    imageVector = Icons.Filled.Person,
                    contentDescriptor = stringResource(id = R.string.customers),
                    title = stringResource(id = R.string.customers),
                    description = stringResource(id = R.string.customers_description),
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = {
                        FirebaseAnalytics.getInstance(context).logEvent("click_customer_list", null)
                        navController.navigate("customerList")
                    })
                Divider()
                // This row does the same for the project list; adding a row means adding its
                // lineChoose call followed by another Divider.
                lineChoose(
                    imageVector = Icons.Filled.FolderOpen,
                    contentDescriptor = stringResource(id = R.string.projects),
                    title = stringResource(id = R.string.projects),
                    description = stringResource(id = R.string.projects_description),
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = {
                        FirebaseAnalytics.getInstance(context).logEvent("click_project_list", null)
                        navController.navigate("projectList")
                    })
                Divider()
            }

        }
    )
}
