/*
 * Holds four composable lambdas with the shape NavBackStackEntry, Composer, Int to Unit, each
 * usable as a navigation destination's content. Each one installs an enabled BackHandler whose
 * only action is an error log, so back presses there are consumed and do not pop the back stack.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import timber.log.Timber

object ComposableSingletonsMainActivityKt {
    /**
     * The integer passed to composableLambdaInstance is the key that identifies this lambda's
     * group in the composition, and false marks it as not tracked.
     */
    internal val lambda_1: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1709050515, false, @Composable { it: NavBackStackEntry ->
            BackHandler(true) {
                Timber.e("Clicked back")
            }
        }) as Function3<NavBackStackEntry, Composer, Int, Unit>
    internal val lambda_2: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1354624238, false, @Composable { it: NavBackStackEntry ->
            BackHandler(true) {
                Timber.e("Clicked back")
            }
        }) as Function3<NavBackStackEntry, Composer, Int, Unit>
    internal val lambda_3: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1040524657, false, @Composable { it: NavBackStackEntry ->
            BackHandler(true) {
                Timber.e("Clicked back")
            }
        }) as Function3<NavBackStackEntry, Composer, Int, Unit>
    internal val lambda_4: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(2023150096, false, @Composable { it: NavBackStackEntry ->
            BackHandler(true) {
                Timber.e("Clicked back")
            }
        }) as Function3<NavBackStackEntry, Composer, Int, Unit>
}
