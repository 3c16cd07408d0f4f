package it.lanvoria.android.businessmanager.screen

import androidx.navigation.NavController

/**
 * Same behaviour as DashboardProjectListAction: each call pushes "projectList".
 */
internal class DashboardProjectListActionAlt(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate("projectList")
    }
}
