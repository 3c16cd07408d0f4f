/*
 * Back action for the license-extension screen: it logs the press, then navigates to "settings",
 * which adds a new entry instead of popping the stack.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class ExtendLicenseBackAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("settings")
    }
}
