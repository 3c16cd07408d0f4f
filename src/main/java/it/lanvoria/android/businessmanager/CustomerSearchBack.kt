package it.lanvoria.android.businessmanager

import timber.log.Timber

/**
 * Back action for the customer search route: always navigates to "projectEdit" instead of popping
 * the stack.
 */
class CustomerSearchBack(private val activity: MainActivity) : () -> Unit {
    /**
     * Pushes projectEdit as a new entry, so the search screen stays underneath it on the back
     * stack.
     */
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("projectEdit")
    }
}
