/*
 * Hosts the settings screen as a navigation destination, passing it only the activity's
 * navController, which is read on each composition.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.SettingsScreen
import timber.log.Timber

/**
 * Settings route: Timber.e("Clicked back") and navController.navigate("choose") on system back.
 * SettingsScreen(navController).
 */
class SettingsRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Replaces the default pop for as long as this route is composed, so back always lands on
        // "choose".
        BackHandler(enabled = true) {
            Timber.e("Clicked back")
            activity.navController.navigate("choose")
        }
        SettingsScreen(activity.navController)
    }
}
