/*
 * Wraps a return to the "choose" destination as a plain no-argument callback, usable wherever ()
 * -> Unit is expected.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

/**
 * Back action: Timber.e("Clicked back") and navController.navigate("choose").
 */
class ChooseBackAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("choose")
    }
}
