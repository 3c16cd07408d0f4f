/*
 * Hosts the manager screen as a navigation destination, reading navController from the activity at
 * each composition.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.ManagerScreen
import timber.log.Timber

/**
 * Manager route: Timber.e("Clicked back") and navController.navigate("choose") on system back.
 * ManagerScreen(navController).
 */
class ManagerRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Takes over system back while composed; navigate adds a "choose" entry rather than
        // popping this one.
        BackHandler(enabled = true) {
            Timber.e("Clicked back")
            activity.navController.navigate("choose")
        }
        ManagerScreen(activity.navController)
    }
}
