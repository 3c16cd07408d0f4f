/*
 * Composable route for login, which blocks system back with an empty handler and hands drawing to
 * the activity's loginScreen2, passing the activity a second time as its context.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class LoginRoute(
    private val activity: MainActivity,
    private val context: MainActivity) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Back is swallowed on the login screen
        BackHandler(enabled = true,
            onBack = {

            })

        activity.loginScreen2(context = context)
    }
}
