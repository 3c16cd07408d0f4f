package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.customerSearchScreen

/**
 * Route for the project search destination, which reuses the customer search screen.
 */
class ProjectSearchRoute(private val activity: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Enabled unconditionally, so system back always goes through ProjectSearchBack rather
        // than the default pop.
        BackHandler(enabled = true,
            onBack = ProjectSearchBack(activity))

        // Bound to projectViewModel, not customerViewModel, so search results feed the project
        // flow.
        customerSearchScreen(navController = activity.navController,
            projectViewModel = activity.projectViewModel)
    }
}
