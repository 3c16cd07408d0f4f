/*
 * Draws the project list screen with the activity's nav controller, its project and customer view
 * models and the given context, and sends system back to "manager" through ProjectListBackAction.
 */
package it.lanvoria.android.businessmanager

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.projectListScreen

class ProjectListRoute(private val activity: MainActivity, private val context: Context) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(enabled = true, onBack = ProjectListBackAction(activity))

        projectListScreen(
            activity.navController,
            activity.projectViewModel,
            activity.customerViewModel,
            context
        )
    }
}
