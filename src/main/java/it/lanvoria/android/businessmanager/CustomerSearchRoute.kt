package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.customerSearchScreen

/**
 * Route for the customer search destination, reached from project edit.
 */
class CustomerSearchRoute(private val activity: MainActivity) {

    /**
     * Called as this destination's content. The back override is registered only while this route
     * is composed, so leaving the route removes it as well.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Enabled unconditionally, so system back always goes through CustomerSearchBack rather
        // than the default pop.
        BackHandler(enabled = true,
            onBack = CustomerSearchBack(activity))

        // Bound to projectViewModel, not customerViewModel, so search results feed the project
        // flow.
        customerSearchScreen(navController = activity.navController,
            projectViewModel = activity.projectViewModel)
    }
}
