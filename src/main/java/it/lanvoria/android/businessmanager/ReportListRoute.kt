/*
 * Composable route for the report list, which sends back to "choose" and draws reportListScreen.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.reportListScreen

class ReportListRoute(private val activity: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(true, ReportListBack(activity))

        // Only the navController is passed, and this screen gets no view model.
        reportListScreen(navController = activity.navController)
    }
}
