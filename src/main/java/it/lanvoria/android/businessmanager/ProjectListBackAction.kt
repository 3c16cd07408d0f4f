/*
 * Back action for the project list: it logs the press, then navigates to "manager", which adds a
 * new entry instead of popping the stack.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class ProjectListBackAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("manager")
    }
}
