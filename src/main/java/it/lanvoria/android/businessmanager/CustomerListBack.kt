package it.lanvoria.android.businessmanager

import timber.log.Timber

/**
 * Back action for the customer list route: navigates to "customerList", the same destination.
 */
class CustomerListBack(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("customerList")
    }
}
