/*
 * Back action for the company list: logs the click, then navigates to the "manager" route.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class CompanyListBack(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("manager")
    }
}
