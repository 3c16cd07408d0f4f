package it.lanvoria.android.businessmanager

import timber.log.Timber

/**
 * Back action for the customer route: always navigates to "customerList".
 */
class CustomerBack(private val activity: MainActivity) : () -> Unit {
    /**
     * navigate pushes a new customerList entry; nothing is popped from the back stack.
     */
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("customerList")
    }
}
