/*
 * Composable route for the company list, which sends system back to "manager" and draws
 * companyListScreen with the activity's navController and companyViewModel.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.companyListScreen

class CompanyListRoute(private val activity: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The handler is enabled unconditionally, so back always pushes "manager" rather than
        // popping to whatever came before.
        BackHandler(enabled = true,
            onBack = CompanyListBack(activity))

        companyListScreen(navController = activity.navController,
            companyViewModel = activity.companyViewModel)

    }
}
