/*
 * Composable route for one customer, which registers the back action and then draws customerScreen
 * with the navController and customerViewModel that the activity holds.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.customerScreen

/**
 * Route for the customer destination; system back is intercepted by CustomerBack.
 */
class CustomerRoute(private val activity: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(enabled = true,
            onBack = CustomerBack(activity))

        // The view model is read from the activity, not from the back-stack entry, and it is the
        // same property that CustomerEditRoute passes.
        customerScreen(navController = activity.navController, customerViewModel = activity.customerViewModel)

    }
}
