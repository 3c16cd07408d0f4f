/*
 * Composable route for a single company, which catches system back and then draws companyScreen
 * using state held by the activity.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.companyScreen

class CompanyRoute(private val activity: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Always enabled, so back navigates to "companyList" through CompanyBack instead of the
        // default pop.
        BackHandler(enabled = true,
            onBack = CompanyBack(activity))

        companyScreen(navController = activity.navController,
            companyViewModel = activity.companyViewModel)

    }
}
