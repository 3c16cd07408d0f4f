/*
 * Back action for the project screen: it logs the press, then navigates to "projectList", which
 * adds a new entry instead of popping the stack.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class ProjectBackAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("projectList")
    }
}
