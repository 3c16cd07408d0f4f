/*
 * Draws the single project row screen with the activity's nav controller and project view model,
 * and sends system back to "project" through ProjectRowBackAction.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.projectRowScreen

class ProjectRowRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(enabled = true, onBack = ProjectRowBackAction(activity))

        projectRowScreen(
            activity.navController,
            activity.projectViewModel
        )
    }
}
