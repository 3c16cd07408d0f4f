/*
 * Draws MainActivity's Compose UI. It tints the system bars with the theme's primary color, then
 * hosts one NavHost on the activity's navController that maps string routes to route objects or
 * screen functions. Most routes are handed the activity. The customer list screen takes the
 * navController and view models directly. After the graph is built, a launched effect sends a null
 * user to "login".
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.systemuicontroller.SystemUiController
import it.lanvoria.android.businessmanager.screen.customerListScreen
import it.lanvoria.android.domain.models.UserData
import timber.log.Timber

/**
 * Silences deprecation warnings from APIs used in this class.
 */
@Suppress("DEPRECATION")
class MainActivityContent(
    private val systemUiController: SystemUiController,
    private val activity: MainActivity,
    private val user: State<UserData?>,
    private val context: MainActivity
) {

    /**
     * Builds the whole navigation graph; runs on every recomposition, so the bar color below is
     * reapplied each time.
     */
    @Composable
    operator fun invoke() {
        systemUiController.setSystemBarsColor(
            color = MaterialTheme.colorScheme.primary
        )

        // Starts at "choose", the dashboard. Each route string below must match the names passed
        // to navigate elsewhere, since navigate throws for a route the graph doesn't contain.
        NavHost(
            navController = activity.navController,
            startDestination = "choose"
        ) {
            // Each destination builds a fresh route object from the activity, and for some the
            // context too. It then invokes that object with the back stack entry each time the
            // destination composes.
            composable("login") { LoginRoute(activity, context)(it) }
            composable("logout") { LogoutRoute(activity)(it) }
            composable("choose") { DashboardRoute(activity, context)(it) }
            composable("projectList") { ProjectListRoute(activity, context)(it) }
            composable("project") { ProjectRoute(activity)(it) }
            composable("projectEdit") { ProjectEditRoute(activity)(it) }
            composable("projectRowList") { ProjectRowListRoute(activity)(it) }
            composable("projectRow") { ProjectRowRoute(activity)(it) }
            // This destination and "projectActivityCost", "profile" and "costs" call stored
            // composable lambdas directly, passing the entry, the current composer and 0, instead
            // of a route object.
            composable("projectActivity") { ComposableSingletonsMainActivityKt.lambda_1(it, currentComposer, 0) }
            composable("projectActivityCost") { ComposableSingletonsMainActivityKt.lambda_2(it, currentComposer, 0) }
            composable("customerList") {
                // Always intercepts back on this screen and pushes "manager" instead of popping,
                // so each back press adds one entry to the back stack.
                BackHandler(true) {
                    Timber.e("Clicked back")
                    activity.navController.navigate("manager")
                }
                // Called directly rather than through a route object, with the navController and
                // the company and customer view models taken from the activity.
                customerListScreen(
                    activity.navController,
                    activity.companyViewModel,
                    activity.customerViewModel,
                    context
                )
            }
            composable("customerSearch") { CustomerSearchRoute(activity)(it) }
            composable("customer") { CustomerRoute(activity)(it) }
            composable("customerEdit") { CustomerEditRoute(activity)(it) }
            composable("companyList") { CompanyListRoute(activity)(it) }
            composable("company") { CompanyRoute(activity)(it) }
            composable("companyEdit") { CompanyEditRoute(activity)(it) }
            composable("reportList") { ReportListRoute(activity)(it) }
            composable("reportDaily") { DailyReportRoute(activity)(it) }
            composable("reportMonth") { MonthlyReportRoute(activity)(it) }
            composable("reportYear") { YearlyReportRoute(activity)(it) }
            composable("settings") { SettingsRoute(activity)(it) }
            composable("manager") { ManagerRoute(activity)(it) }
            composable("about_us") { AboutUsRoute(activity)(it) }
            composable("profile") { ComposableSingletonsMainActivityKt.lambda_3(it, currentComposer, 0) }
            composable("costs") { ComposableSingletonsMainActivityKt.lambda_4(it, currentComposer, 0) }
            composable("extended_license_options") { ExtendLicenseRoute(activity)(it) }
        }
        // Checked after the graph is set up, so a null user sends the app to "login" on top of
        // "choose"; the effect runs once each time the user changes, not on every recomposition.
        LaunchedEffect(user.value) {
            if (user.value == null)
                // A non-null user triggers no navigation here.
                activity.navController.navigate("login")
        }
    }
}
