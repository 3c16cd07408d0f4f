/*
 * Shows the logout screen as a navigation destination and hands it activity.logout() as its
 * trailing lambda, which runs only when the screen invokes it.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.logoutScreen
import timber.log.Timber

/**
 * Logout route: Timber.e("Clicked back") and navController.navigate("choose") on system back.
 * logoutScreen(navController) { activity.logout() }.
 */
class LogoutRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // While composed, this handler takes system back instead of popping the entry and sends
        // the user to "choose".
        BackHandler(enabled = true) {
            Timber.e("Clicked back")
            activity.navController.navigate("choose")
        }
        logoutScreen(activity.navController) { activity.logout() }
    }
}
