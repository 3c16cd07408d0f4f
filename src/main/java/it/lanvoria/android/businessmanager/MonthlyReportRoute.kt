/*
 * Serves as the monthly reports destination and shares reportGenericScreen with the daily and
 * yearly routes; only the "month" key and the isCurrentMonth filter differ here.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.isCurrentMonth
import it.lanvoria.android.businessmanager.screen.reportGenericScreen
import timber.log.Timber

/**
 * Monthly reports route: Timber.e("Clicked back") and navController.navigate("reportList") on system back.
 * reportGenericScreen("month", navController, projectViewModel, ::isCurrentMonth).
 */
class MonthlyReportRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Registered ahead of the screen content, so system back goes to "reportList" instead of
        // popping this entry.
        BackHandler(enabled = true) {
            Timber.e("Clicked back")
            activity.navController.navigate("reportList")
        }
        reportGenericScreen("month", activity.navController, activity.projectViewModel, ::isCurrentMonth)
    }
}
