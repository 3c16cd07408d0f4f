/*
 * Back action for the report list: logs the click, then navigates to "choose".
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class ReportListBack(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("choose")
    }
}
