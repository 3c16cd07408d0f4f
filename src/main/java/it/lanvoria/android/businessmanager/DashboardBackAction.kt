/*
 * Back action for the dashboard that only logs an error-level message and navigates nowhere.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

object DashboardBackAction : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
    }
}
