/*
 * Draws the license-extension options screen with the activity's nav controller and routes system
 * back through ExtendLicenseBackAction.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.lanvoria.android.businessmanager.screen.extendLicenseOptionscreen

class ExtendLicenseRoute(private val activity: MainActivity) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // While this route is composed, system back calls ExtendLicenseBackAction and does not pop
        // the stack.
        BackHandler(enabled = true, onBack = ExtendLicenseBackAction(activity))

        extendLicenseOptionscreen(
            activity.navController
        )
    }
}
