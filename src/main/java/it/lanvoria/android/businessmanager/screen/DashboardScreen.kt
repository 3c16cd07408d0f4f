/*
 * Builds the dashboard screen: a scaffold with a collapsing top bar, a bottom navigation bar and a
 * scrolling column of ring charts that compare customer and project totals with the company's
 * expected hours and amount for the current year and month. Each composition reads the date from
 * Calendar, then queries the three passed-in view models for yearly and monthly figures.
 * Remote-config flags and the active subscription's product id then decide whether the charts or a
 * maintenance message are shown. A separate AdvertView composable is added below the charts when
 * the ad flag is on; it draws a red placeholder in tooling previews and hosts a platform View at
 * run time.
 */
package it.lanvoria.android.businessmanager.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.atoms.text.body1
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.charts.CircularChart1
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel
import it.lanvoria.android.businessmanager.viewmodels.RemoteConfigViewModel
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    navController: NavController,
    context: Context,
    companyViewModel: CompanyViewModel,
    customerViewModel: CustomerViewModel,
    projectViewModel: ProjectViewModel
) {

    // Taken outside the Scaffold lambdas, so the scrolling Column below uses the platform's
    // default fling physics.
    val behavior = ScrollableDefaults.flingBehavior()
    // These two view models come from Hilt and are scoped to the nearest ViewModelStoreOwner. The
    // company, customer and project view models are instead supplied by the caller, so they are
    // shared with it.
    val inAppViewModel = hiltViewModel<InAppViewModel>()
    val remoteConfigViewModel = hiltViewModel<RemoteConfigViewModel>()
    // observeAsState with no initial value gives null until the LiveData first emits. Every flag
    // check below compares with true, so a flag that has not arrived yet counts as off.
    val adMobVisible = remoteConfigViewModel.adMobVisible.observeAsState()
    val firestoreFreeAvailable = remoteConfigViewModel.firestoreFreeAvailable.observeAsState()
    val firestoreSmartAvailable = remoteConfigViewModel.firestoreSmartAvailable.observeAsState()
    val firestoreProfessionalAvailable = remoteConfigViewModel.firestoreProfessionalAvailable.observeAsState()
    // The observed value is read and discarded. Reading it makes the screen recompose when the
    // purchase changes, so getActiveSubscription below is read again.
    inAppViewModel.getPurchase().observeAsState().value
    // Connected to the Scaffold through nestedScroll. Scrolling the content down hides the top
    // bar, and any upward scroll brings it back at once, not only at the top of the list.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // Calendar.MONTH is zero-based, so one is added to get 1 to 12. For example, a March date
    // gives 2 from Calendar and 3 here. The two getInstance calls read the clock separately.
    val year = Calendar.getInstance().get(Calendar.YEAR)
    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
    // Yearly figures. The company and customer values come from the getExpected methods, and the
    // project values from the getTotal methods. Each later ratio divides a customer or project
    // value by the matching company value.
    var companyHours = companyViewModel.getExpectedHours(year)
    var companyAmount = companyViewModel.getExpectedAmount(year)
    var customerHours = customerViewModel.getExpectedHours(year)
    var customerAmount = customerViewModel.getExpectedAmount(year)
    var projectsHours = projectViewModel.getTotalHours(year)
    var projectsAmount = projectViewModel.getTotalAmount(year)

    // The same six figures, limited to the current month by the two-argument overloads.
    var companyHoursMonth = companyViewModel.getExpectedHours(year,month)
    var companyAmountMonth = companyViewModel.getExpectedAmount(year,month)
    var customerHoursMonth = customerViewModel.getExpectedHours(year,month)
    var customerAmountMonth = customerViewModel.getExpectedAmount(year,month)
    var projectsHoursMonth = projectViewModel.getTotalHours(year, month)
    var projectsAmountMonth = projectViewModel.getTotalAmount(year,month)

    projectViewModel.currentProjectLiveData.observeAsState{
        companyHours = companyViewModel.getExpectedHours(year)
        companyAmount = companyViewModel.getExpectedAmount(year)
        customerHours = customerViewModel.getExpectedHours(year)
        customerAmount = customerViewModel.getExpectedAmount(year)
        projectsHours = projectViewModel.getTotalHours(year)
        projectsAmount = projectViewModel.getTotalAmount(year)

        companyHoursMonth = companyViewModel.getExpectedHours(year, month)
        companyAmountMonth = companyViewModel.getExpectedAmount(year, month)
        customerHoursMonth = customerViewModel.getExpectedHours(year,month)
        customerAmountMonth = customerViewModel.getExpectedAmount(year,month)
        projectsHoursMonth = projectViewModel.getTotalHours(year, month)
        projectsAmountMonth = projectViewModel.getTotalAmount(year,month)
    }

    companyViewModel.currentCompanyLiveData.observeAsState()

    // These calls sit in the composable body rather than in an effect. Each recomposition of this
    // screen therefore calls loadData on all three view models again.
    companyViewModel.loadData()
    customerViewModel.loadData()
    projectViewModel.loadData()

    val interactionSource = remember { MutableInteractionSource() }

    // nestedScroll on the Scaffold passes scroll deltas from the inner Column to the top bar's
    // scroll behavior. Without it the bar would never collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    ScreenComposableSingletons.DashboardScreenKt.lambda_1()
                },
                actions = {
                    TopAppBarNavigation(context = context, navController = navController)
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            BottomNavigationObject(
                navController = navController,
                items = listOf(
                    BottomNavItem.Dashboard,
                    BottomNavItem.Manager,
                    BottomNavItem.Reports,
                    BottomNavItem.Settings,
                    BottomNavItem.AboutUs
                )
            )
        },
        content = { innerPadding ->
            Column(modifier = Modifier
                .verticalScroll(
                    state = rememberScrollState(),
                    enabled = true,
                    flingBehavior = behavior,
                    reverseScrolling = false
                )
                .padding(innerPadding)
                .fillMaxWidth(1f)
            )
            {
                // Drawn first in every case, above both the charts and the maintenance message.
                Divider()

                // With no active subscription the id falls back to "free". That case then depends
                // only on firestoreFreeAvailable.
                val productId = inAppViewModel.getActiveSubscription()?.productId ?: "free"

                // The charts are shown only while the data backend is available for the user's plan
                if (
                    (productId.contains("free") && firestoreFreeAvailable.value == true)
                    ||
                    (productId.contains("smart") && firestoreSmartAvailable.value == true)
                    ||
                    (productId.contains("professional") && firestoreProfessionalAvailable.value == true)
                ) {
                    // Both company values must be exactly 0.0 to show the prompt. If only one is
                    // zero, the charts are drawn, and that ratio's divisor falls back to 1.0
                    // through max.
                    if (companyHours == 0.0 && companyAmount == 0.0) {
                        body2(
                            text = stringResource(id = R.string.alert_user_to_complete_expected_work_on_company),
                            modifier = Modifier.padding(16.dp)
                        )
                    } else {
                        // The first chart section compares customer figures with the company's
                        // expected figures.
                        header3(
                            text = stringResource(R.string.graph_company_title),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                        )
                        body2(
                            text = stringResource(R.string.graph_company_description),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                        )
                        // The whole row is one click target. Its handler is the function returned
                        // by DashboardProjectListAction, and a new one is built on each
                        // composition. The second section's row uses the same handler.
                        Row(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(1f)
                                .clickable(onClick = DashboardProjectListAction(navController)),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {

                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                header3(
                                    text = stringResource(R.string.graph_year)
                                )
                                // The first list holds percentages: value divided by max(1.0,
                                // expected), times 100. For example, 120 customer hours against
                                // 160 expected gives 75.0. Against 0.5 expected hours the divisor
                                // becomes 1.0, so 120 gives 12000.0. A ratio above 100 is never
                                // clamped here. The colour list pairs with these values by index,
                                // and so does the legend: hours first, amount second.
                                CircularChart1(
                                    listOf(
                                        ((customerHours / kotlin.math.max(1.0, companyHours)) * 100).toFloat(),
                                        ((customerAmount / kotlin.math.max(1.0, companyAmount)) * 100).toFloat()
                                    ),
                                    listOf(
                                        MaterialTheme.colorScheme.secondaryContainer,
                                        MaterialTheme.colorScheme.tertiaryContainer
                                    ),
                                    legend = listOf(
                                        "Hours: ${
                                            String.format(
                                                "%.0f",
                                                customerHours
                                            )
                                        }",
                                        "Amount: ${String.format("%.2f", customerAmount)}"
                                    ),
                                    size = 150.dp,
                                    thickness = 10.dp,
                                    gapBetweenCircles = 28.dp
                                )
                            }
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                header3(
                                    text = stringResource(R.string.graph_month)
                                )
                                // Same computation as the yearly chart, using the monthly customer
                                // values against the monthly company expectations. For example, 10
                                // hours against 40 expected gives 25.0.
                                CircularChart1(
                                    listOf(
                                        ((customerHoursMonth / kotlin.math.max(
                                            1.0,
                                            companyHoursMonth
                                        )) * 100).toFloat(),
                                        ((customerAmountMonth / kotlin.math.max(
                                            1.0,
                                            companyAmountMonth
                                        )) * 100).toFloat()
                                    ),
                                    listOf(
                                        MaterialTheme.colorScheme.secondaryContainer,
                                        MaterialTheme.colorScheme.tertiaryContainer
                                    ),
                                    legend = listOf(
                                        "Hours: ${
                                            String.format(
                                                "%.0f",
                                                customerHoursMonth
                                            )
                                        }",
                                        "Amount: ${String.format("%.2f", customerAmountMonth)}"
                                    ),
                                    size = 150.dp,
                                    thickness = 10.dp,
                                    gapBetweenCircles = 28.dp
                                )
                            }
                        }

                        // The second section uses the same layout, but the numerators are the
                        // project totals instead of the customer figures.
                        header3(
                            text = stringResource(R.string.graph_progress_title),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                        )
                        body2(
                            text = stringResource(R.string.graph_progress_description),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                        )
                        Row(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(1f)
                                .clickable(onClick = DashboardProjectListAction(navController)),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {

                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                header3(
                                    text = stringResource(R.string.graph_year)
                                )
                                // Project hours and amount are divided by the same company yearly
                                // expectations used in the first section. For example, 80 project
                                // hours against 160 expected gives 50.0.
                                CircularChart1(
                                    listOf(
                                        ((projectsHours / kotlin.math.max(1.0, companyHours)) * 100).toFloat(),
                                        ((projectsAmount / kotlin.math.max(
                                            1.0,
                                            companyAmount
                                        )) * 100).toFloat()
                                    ),
                                    listOf(
                                        MaterialTheme.colorScheme.secondaryContainer,
                                        MaterialTheme.colorScheme.tertiaryContainer
                                    ),
                                    legend = listOf(
                                        "Hours: ${
                                            String.format(
                                                "%.0f",
                                                projectsHours
                                            )
                                        }",
                                        "Amount: ${String.format("%.2f", projectsAmount)}"
                                    ),
                                    size = 150.dp,
                                    thickness = 10.dp,
                                    gapBetweenCircles = 28.dp
                                )
                            }
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                header3(
                                    text = stringResource(R.string.graph_month)
                                )
                                // Monthly project totals against monthly company expectations,
                                // with the same max(1.0, …) guard on a zero or fractional divisor.
                                CircularChart1(
                                    listOf(
                                        ((projectsHoursMonth / kotlin.math.max(
                                            1.0,
                                            companyHoursMonth
                                        )) * 100).toFloat(),
                                        ((projectsAmountMonth / kotlin.math.max(
                                            1.0,
                                            companyAmountMonth
                                        )) * 100).toFloat()
                                    ),
                                    listOf(
                                        MaterialTheme.colorScheme.secondaryContainer,
                                        MaterialTheme.colorScheme.tertiaryContainer
                                    ),
                                    legend = listOf(
                                        "Hours: ${
                                            String.format(
                                                "%.0f",
                                                projectsHoursMonth
                                            )
                                        }",
                                        "Amount: ${String.format("%.2f", projectsAmountMonth)}"
                                    ),
                                    size = 150.dp,
                                    thickness = 10.dp,
                                    gapBetweenCircles = 28.dp
                                )
                            }
                        }
                    }

                    // Placed after the zero-data check, so this spacer is drawn whether the charts
                    // or the prompt were shown. The 16 dp vertical padding leaves a gap on both
                    // sides of the line.
                    Divider(
                        modifier = Modifier.padding(
                            horizontal = 0.dp,
                            vertical = 16.dp
                        )
                    )

                    // Ads appear only inside the available-backend branch, and only when the
                    // remote flag is exactly true. A null or false flag leaves no ad space.
                    if (adMobVisible.value == true) {
                        // The minimum height keeps at least 20 dp for the ad area even when the
                        // hosted view reports no height.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(1F)
                                .defaultMinSize(minHeight = 20.dp)

                        ) {
                            AdvertView()
                            // The Row has no children, so it only adds its padding: 16 dp above
                            // and 16 dp below, 32 dp of space under the ad.
                            Row(
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = 16.dp
                                ), horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                            }
                        }
                    }
                } else {
                    // Shown when no plan clause matched. This includes the time before the
                    // remote-config values first emit.
                    body1(
                        text = stringResource(R.string.maintenance_mode_alert),
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        })
}

/**
 * Renders the ad slot. It switches between a placeholder drawn in Compose and a platform View
 * built by AdvertViewFactory. The caller's modifier is applied in both branches before the width
 * fill.
 */
@Composable
fun AdvertView(modifier: Modifier = Modifier) {
    // LocalInspectionMode is true when the composable runs inside tooling, such as an Android
    // Studio preview. In that case a red full-width label is drawn instead of the hosted view.
    if (LocalInspectionMode.current) {
        Text(
            modifier = modifier
                .fillMaxWidth()
                .background(color = Color.Red)
                .padding(horizontal = 2.dp, vertical = 6.dp),
            text = "Advert Here",
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    } else {
        // AndroidView calls the factory once, when the node enters the composition, and gives it
        // the current context. The returned View is kept across recompositions. No update lambda
        // is given, so later recompositions do not change the view.
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = { ctx -> AdvertViewFactory(ctx) }
        )
    }
}
