/*
 * Draws the project edit screen with the activity's nav controller and project view model, and
 * sends system back to the project list through ProjectEditBackAction.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.projectEditScreen

class ProjectEditRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(enabled = true, onBack = ProjectEditBackAction(activity))

        projectEditScreen(
            activity.navController,
            activity.projectViewModel
        )
    }
}
