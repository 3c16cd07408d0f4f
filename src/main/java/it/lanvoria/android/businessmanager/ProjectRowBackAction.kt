/*
 * Back action for the project row screen: it logs the press, then navigates to "project", which
 * adds a new entry instead of popping.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class ProjectRowBackAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("project")
    }
}
