package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.AboutUsScreen

/**
 * Route that shows the about screen; system back goes through ChooseBackAction instead of popping
 * the stack.
 */
class AboutUsRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Always enabled, so back never pops this entry by default.
        BackHandler(enabled = true, onBack = ChooseBackAction(activity))

        AboutUsScreen(
            activity.navController
        )
    }
}
