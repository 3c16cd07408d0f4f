/*
 * Draws the dashboard screen, passing it the activity's nav controller, the given context and the
 * activity's company, customer and project view models.
 */
package it.lanvoria.android.businessmanager

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.DashboardScreen

class DashboardRoute(private val activity: MainActivity, private val context: Context) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Since DashboardBackAction does not navigate, system back is taken here and leaves the
        // dashboard on screen rather than popping it.
        BackHandler(enabled = true, onBack = DashboardBackAction)

        DashboardScreen(
            activity.navController,
            context,
            activity.companyViewModel,
            activity.customerViewModel,
            activity.projectViewModel,
        )
    }
}
