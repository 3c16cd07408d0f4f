/*
 * Composable route for customer edit, which always intercepts back and renders customerEditScreen
 * with the activity's navController and customerViewModel.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.customerEditScreen

class CustomerEditRoute(private val activity: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Because enabled is true, pressing back pushes "customerList" rather than returning to
        // the previous destination.
        BackHandler(enabled = true,
            onBack = CustomerEditBack(activity))

        customerEditScreen(navController = activity.navController, customerViewModel = activity.customerViewModel)

    }
}
