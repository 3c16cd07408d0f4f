/*
 * Draws the project screen with the activity's nav controller and project view model, and sends
 * system back to "projectList" through ProjectBackAction.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.projectScreen

class ProjectRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(enabled = true, onBack = ProjectBackAction(activity))

        projectScreen(
            activity.navController,
            activity.projectViewModel
        )
    }
}
