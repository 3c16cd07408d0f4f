package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.systemuicontroller.SystemUiController
import it.lanvoria.android.businessmanager.screen.customerListScreen
import it.lanvoria.android.domain.models.UserData
import timber.log.Timber

@Suppress("DEPRECATION")
class MainActivityContent(
    private val systemUiController: SystemUiController,
    private val activity: MainActivity,
    private val user: State<UserData?>,
    private val context: MainActivity
) {

    /**
     * Builds the whole navigation graph; runs on every recomposition, so the bar color and login
     * check below are reapplied each time.
     */
    @Composable
    operator fun invoke() {
        systemUiController.setSystemBarsColor(
            color = MaterialTheme.colorScheme.primary
        )

        // The graph starts at "choose"; route strings here must match those passed to navigate
        // elsewhere, or navigation fails at runtime.
        NavHost(
            navController = activity.navController,
            startDestination = "choose"
        ) {
            composable("login", content = loginScreen(activity, context))
            composable("logout", content = logoutScreen(activity))
            composable("choose", content = chooseScreen(activity, context))
            composable("projectList", content = projectListScreen(activity, context))
            composable("project", content = projectScreen(activity))
            composable("projectEdit", content = projectEditScreen(activity))
            composable("projectRowList", content = projectRowListScreen(activity))
            composable("projectRow", content = projectRowScreen(activity))
            composable("projectActivity", content = projectActivityScreen())
            composable("projectActivityCost", content = projectActivityCostScreen())
            // Defined inline instead of through a factory so it can add its own back handling.
            composable("customerList") {
                // Back from the customer list always goes to "manager" by pushing it as a new
                // destination, not by popping the stack.
                BackHandler(true) {
                    Timber.e("Clicked back")
                    activity.navController.navigate("manager")
                }
                customerListScreen(
                    activity.navController,
                    activity.companyViewModel,
                    activity.customerViewModel,
                    context
                )
            }
            composable("customerSearch", content = customerSearchScreen(activity))
            composable("customer", content = customerScreen(activity))
            composable("customerEdit", content = customerEditScreen(activity))
            composable("companyList", content = companyListScreen(activity))
            composable("company", content = companyScreen(activity))
            composable("companyEdit", content = companyEditScreen(activity))
            composable("reportList", content = reportListScreen(activity))
            composable("reportDaily", content = reportDailyScreen(activity))
            composable("reportMonth", content = reportMonthScreen(activity))
            composable("reportYear", content = reportYearScreen(activity))
            composable("settings", content = settingsScreen(activity))
            composable("manager", content = managerScreen(activity))
            composable("about_us", content = aboutUsScreen(activity))
            composable("profile", content = profileScreen())
            composable("costs", content = costsScreen())
            composable("extended_license_options", content = extendedLicenseOptionsScreen(activity))
        }
        // Checked after the graph is set up, so a null user sends the app to "login" on top of
        // "choose"; this repeats on each recomposition while the user stays null.
        if (user.value == null)
            activity.navController.navigate("login")
    }
}
