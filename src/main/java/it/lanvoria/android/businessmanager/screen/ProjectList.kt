/*
 * Shows the project list screen: a Compose scaffold whose body lists projects grouped under
 * customer headers, with a top bar for going home or adding a project and a bottom navigation bar.
 * Projects and customers come from ProjectViewModel as LiveData observed as state, so the screen
 * recomposes when either changes. The active purchase read from InAppViewModel sets how many
 * projects may exist. At or above that count, the add button logs an analytics event and opens the
 * license dialog instead of adding. Adding a project goes through addNewProject, which creates the
 * project in the view model and then navigates to the edit route from a coroutine.
 */
package it.lanvoria.android.businessmanager.screen

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.StopCircle
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.constants.ProjectStatus
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.items.line1b
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject
import it.lanvoria.android.businessmanager.uikit.templates.dialog.licenseLimitDialog
import it.lanvoria.android.businessmanager.utils.emptyString
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes both view models from the caller. The context is used only for analytics logging and is
 * passed on to the add helpers.
 */
@Composable
fun projectListScreen(navController: NavHostController, projectViewModel: ProjectViewModel, customerViewModel: CustomerViewModel, context: Context) {

    // This behaviour is wired to the Scaffold through the nestedScroll modifier further down.
    // Scrolling the list up collapses the top bar, and any downward scroll brings it back.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // observeAsState holds null until the LiveData emits, which is why later reads go through safe
    // calls or null fallbacks.
    val projectListLiveData = projectViewModel.getProjectList().observeAsState()
    val customersLiveData = projectViewModel.getCustomers().observeAsState()
    // loadData is called from the composable body, so it runs on every composition of this screen.
    // Its results reach the UI only through the two LiveData values observed above.
    projectViewModel.loadData()

    // The flag is remembered so it survives recompositions. The add button sets it to true, and
    // licenseLimitDialog receives the same state object to show and dismiss the dialog.
    val openLicenseLimitDialog = remember { mutableStateOf(false) }

    // Maximum number of projects depends on the purchased license tier
    var licenseLimitProject = 6
    // The in-app purchase view model is obtained through Hilt here rather than passed in like the
    // other two.
    val purchaseState = hiltViewModel<InAppViewModel>()
    val subscriptionState = purchaseState.getPurchase().observeAsState().value
    // Takes the first purchase in the PURCHASED state and that purchase's first product id. It is
    // null when there are no purchases or none is completed.
    val licenseType = subscriptionState?.firstOrNull { it.purchaseState== Purchase.PurchaseState.PURCHASED }?.products?.firstOrNull()
    // Product ids are matched by prefix. An id starting with smart raises the limit from 6 to 20,
    // and one starting with professional raises it to 100. Any other id, or no purchase at all,
    // keeps 6.
    if(licenseType?.startsWith("smart") == true){
        licenseLimitProject = 20
    } else if(licenseType?.startsWith("professional") == true){
        licenseLimitProject = 100
    }
    // A list that has not loaded yet counts as zero projects. For example, with no purchase and 6
    // projects, 6 >= 6 is true, so the add button opens the dialog instead of creating a seventh.
    val yearLimitReached = (projectListLiveData.value?.size ?: 0) >= licenseLimitProject

    Scaffold(
        content = { paddingValues ->

            licenseLimitDialog(navController, openLicenseLimitDialog)

            LazyColumn(
                contentPadding = paddingValues, verticalArrangement = Arrangement.spacedBy(1.dp),
                state = listState,
                reverseLayout = false
            ) {
                // Sort by customer, status, descending target values and name
                val list = projectListLiveData.value!!.sortedBy {
                    // The sort key is one padded string, so ordering is lexicographic: customerId
                    // first, then status ordinal, then targets, then name. Subtracting each target
                    // from 10^9 - 1 turns an ascending string sort into a descending numeric one,
                    // e.g. targets 500 and 1200 give 999999499 and 999998799, so 1200 comes first.
                    // Zero padding to 17 characters keeps the widths equal for targets between
                    // -10^9 and 10^9, and names are padded on the right so they compare
                    // alphabetically.
                    String.format(
                        "%9s-%2d-%017f-%017f-%-9s",
                        it.customerId,
                        it.status.ordinal,
                        10.0.pow(9) - 1 - it.targetValue,
                        10.0.pow(9) - 1 - it.targetValue2,
                        it.name
                    )
                }
                // A null customer list (not yet loaded) falls into the else branch. The
                // add-first-customer prompt therefore appears only when a loaded list is actually
                // empty.
                when (customersLiveData.value?.isEmpty()) {
                    true -> {
                        item {
                            Column(modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(16.dp)
                                ) {
                                // This prompt is the only way to start adding a customer from this
                                // screen, because the top bar add button is hidden while there are
                                // no customers.
                                header3("There is no customer yet")
                                body2("Tap here to add you first customer.", modifier = Modifier.clickable {
                                    addNewCustomer(context, coroutineScope, customerViewModel, navController)
                                })
                            }
                        }
                    }

                    else -> {
                        // The same null rule applies: an unloaded project list skips the prompt
                        // and goes on to render rows from the sorted list.
                        when (projectListLiveData.value?.isEmpty()) {
                            true -> {
                                item {
                                    Column(modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(16.dp)
                                        ) {
                                        header3("There is no project yet")
                                        body2("Tap here to add you first project.", modifier = Modifier.clickable {
                                            // This goes through the same helper as the top bar
                                            // button but does not check the license limit. That is
                                            // harmless here because an empty list is below every
                                            // limit.
                                            addNewProject(context, coroutineScope, projectViewModel, navController)
                                        })
                                    }
                                }
                            }

                            else -> {
                                // Emits one row per project in sorted order. Rows are addressed
                                // only by position, with no stable keys.
                                items(list.count()) { index ->
                                    val project = list[index]
                                    Column() {
                                        // A customer id that matches no loaded customer, or a
                                        // customer with a null name, gives an empty string. Such
                                        // projects are grouped under an empty header name.
                                        var customerNameDate =
                                            customersLiveData.value?.firstOrNull { it.id == project.customerId }?.name
                                        if (customerNameDate.isNullOrEmpty()) customerNameDate =
                                            emptyString()
                                        var oldCustomerNameDate: String? = emptyString()
                                        // indexOf returns the first equal element, so if two
                                        // projects compare equal the header check for the later
                                        // one looks at the wrong neighbour. The index already
                                        // holds the position.
                                        if (list.indexOf(project) != 0) {
                                            val oldCustomerId = list[list.indexOf(project) - 1].customerId
                                            oldCustomerNameDate =
                                                customersLiveData.value?.firstOrNull { it.id == oldCustomerId }?.name
                                        }
                                        if (oldCustomerNameDate.isNullOrEmpty()) oldCustomerNameDate =
                                            emptyString()
                                        // A header is drawn whenever the name differs from the
                                        // previous row's. For customers A, A, B: row 0 compares
                                        // empty with A and gets a header, row 1 compares A with A
                                        // and gets none, and row 2 gets a B header. A first
                                        // project whose customer name is empty gets no header,
                                        // since empty equals empty.
                                        if (oldCustomerNameDate != customerNameDate) {
                                            header2(
                                                customerNameDate,
                                                color = MaterialTheme.colorScheme.primary,
                                                modifier = Modifier.padding(
                                                    start = 18.dp,
                                                    top = 18.dp,
                                                    end = 18.dp,
                                                    bottom = 0.dp
                                                )
                                            )
                                            Divider()
                                        }
                                        // The when covers all four ProjectStatus values, so adding
                                        // a status requires adding a branch here and in
                                        // circleColor.
                                        val link = when (project.status) {
                                            ProjectStatus.ACTIVE -> Icons.Filled.PlayCircle
                                            ProjectStatus.STAND_BY -> Icons.Filled.PauseCircle
                                            ProjectStatus.NOT_ACTIVE -> Icons.Filled.StopCircle
                                            ProjectStatus.COMPLETED -> Icons.Filled.CheckCircle
                                        }
                                        val textColor = if (project.status == ProjectStatus.ACTIVE) {
                                            MaterialTheme.colorScheme.onBackground
                                        } else {
                                            MaterialTheme.colorScheme.onBackground
                                        }
                                        val backgroundColor = if (project.status == ProjectStatus.ACTIVE) {
                                            MaterialTheme.colorScheme.background
                                        } else {
                                            MaterialTheme.colorScheme.background
                                        }
                                        // Completed projects get the full primary colour. Active
                                        // projects get 60 percent alpha, and stand-by and
                                        // not-active projects share 30 percent.
                                        val circleColor = when (project.status) {
                                            ProjectStatus.ACTIVE -> MaterialTheme.colorScheme.primary.copy(
                                                alpha = 0.6f
                                            )

                                            ProjectStatus.STAND_BY -> MaterialTheme.colorScheme.primary.copy(
                                                alpha = 0.3f
                                            )

                                            ProjectStatus.NOT_ACTIVE -> MaterialTheme.colorScheme.primary.copy(
                                                alpha = 0.3f
                                            )

                                            ProjectStatus.COMPLETED -> MaterialTheme.colorScheme.primary
                                        }
                                        line1b(
                                            link,
                                            project.name,
                                            project.name,
                                            project.description,
                                            textColor,
                                            backgroundColor,
                                            circleColor,
                                            {
                                                // The project is selected in the view model before
                                                // navigating, so the project route opens with the
                                                // selection already set.
                                                projectViewModel.selectProject(project.id)
                                                navController.navigate("project")
                                            }
                                        )
                                    }
                                    // Placed outside the Column, so every project row is followed
                                    // by a divider, including rows that start a new customer
                                    // group.
                                    Divider()
                                }

                            }
                        }
                    }
                }
            }
        },
        topBar = {
            TopAppBar(
                modifier = Modifier,
                title = {
                    header2("Projects")
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                navigationIcon = {
                    IconButton(onClick = { navController.navigate("manager") }) {
                        Icon(
                            imageVector = Icons.Filled.Home,
                            contentDescription = "Dashboard",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }, actions = {
                    if (customersLiveData.value?.isNotEmpty() == true) {
                        // The add button exists only when at least one customer is loaded. When
                        // the limit is reached, a click logs an analytics event and opens the
                        // dialog, and no project is created.
                        IconButton(onClick = {
                            if(yearLimitReached){
                                val bundle = Bundle().apply {
                                    putInt("Limit", licenseLimitProject)
                                }
                                // The bundle records the limit that applied, such as 6, 20 or 100,
                                // under the key Limit.
                                FirebaseAnalytics.getInstance(context).logEvent("limit_license_projects", bundle)

                                openLicenseLimitDialog.value = true
                            } else {
                                addNewProject(context, coroutineScope, projectViewModel, navController)
                            }
                        }) {
                            // The icon's tint switches to inversePrimary when the limit is
                            // reached. This is the only visual cue before the button is tapped.
                            Icon(
                                imageVector = Icons.Filled.CreateNewFolder,
                                contentDescription = stringResource(R.string.getNewProject),
                                tint = if(yearLimitReached){ MaterialTheme.colorScheme.inversePrimary } else { MaterialTheme.colorScheme.primary }
                            )
                        }
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }, modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        bottomBar = {
            BottomNavigationObject(
                navController,
                listOf(
                    BottomNavItem.Dashboard,
                    BottomNavItem.Manager,
                    BottomNavItem.Companies,
                    BottomNavItem.Customers,
                    BottomNavItem.Projects
                )
            )
        }
    )
}

/**
 * Shared by the empty-list prompt and the top bar button. It returns immediately, because the
 * creation and navigation run in the given scope.
 */
fun addNewProject(
    context: Context,
    coroutineScope: CoroutineScope,
    projectViewModel: ProjectViewModel,
    navController: NavHostController
) {
    // The add_project event is logged when the request starts, before the project is created, and
    // it carries no parameters.
    FirebaseAnalytics.getInstance(context).logEvent("add_project", null)
    // The coroutine belongs to the composition scope passed in, so it is cancelled if that
    // composition leaves before navigation happens.
    coroutineScope.launch {
        projectViewModel.createNewProject()
        // Navigation to projectEdit waits for createNewProject to return and then for a further
        // fixed 400 ms pause.
        delay(400)
        navController.navigate("projectEdit")
    }
}
