/*
 * A callback object that sends the held navigation controller to the "projectList" route each time
 * it is called.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.navigation.NavController

internal class DashboardProjectListAction(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate("projectList")
    }
}
