/*
 * Draws the project row list screen with the activity's nav controller and project view model, and
 * sends system back to "project" through ProjectRowListBackAction.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.projectRowListScreen

class ProjectRowListRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(enabled = true, onBack = ProjectRowListBackAction(activity))

        projectRowListScreen(
            activity.navController,
            activity.projectViewModel
        )
    }
}
