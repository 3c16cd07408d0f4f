/*
 * Back action for customer edit: logs the click, then navigates to "customerList".
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class CustomerEditBack(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("customerList")
    }
}
