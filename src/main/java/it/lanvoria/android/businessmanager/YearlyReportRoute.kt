/*
 * Serves as the yearly reports destination and differs from the monthly route only in the "year"
 * key and the isCurrentYear function reference given to the shared screen.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.isCurrentYear
import it.lanvoria.android.businessmanager.screen.reportGenericScreen
import timber.log.Timber

/**
 * Yearly reports route: Timber.e("Clicked back") and navController.navigate("reportList") on system back.
 * reportGenericScreen("year", navController, projectViewModel, ::isCurrentYear).
 */
class YearlyReportRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Intercepts system back while composed, so back from yearly reports returns to
        // "reportList" instead of popping this entry.
        BackHandler(enabled = true) {
            Timber.e("Clicked back")
            activity.navController.navigate("reportList")
        }
        reportGenericScreen("year", activity.navController, activity.projectViewModel, ::isCurrentYear)
    }
}
