/*
 * Composable route for company edit, which takes over system back and then draws companyEditScreen
 * with the activity's navController and companyViewModel.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.companyEditScreen

class CompanyEditRoute(private val activity: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // This handler is always enabled, so back goes to the company list through CompanyEditBack
        // instead of popping the stack.
        BackHandler(true, CompanyEditBack(activity))

        companyEditScreen(navController = activity.navController,
            companyViewModel = activity.companyViewModel)

    }
}
