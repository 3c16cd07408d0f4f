/*
 * Serves as the navigation destination body for daily reports; each composition reads
 * navController and projectViewModel from the activity, so both must be ready before this route is
 * shown.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.isCurrentDay
import it.lanvoria.android.businessmanager.screen.reportGenericScreen
import timber.log.Timber

/**
 * Daily reports route: Timber.e("Clicked back") and navController.navigate("reportList") on system back.
 * reportGenericScreen("daily", navController, projectViewModel, ::isCurrentDay).
 */
class DailyReportRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Overrides the default pop while this route is composed, so system back always leads to
        // the report list.
        BackHandler(enabled = true) {
            Timber.e("Clicked back")
            activity.navController.navigate("reportList")
        }
        reportGenericScreen("daily", activity.navController, activity.projectViewModel, ::isCurrentDay)
    }
}
