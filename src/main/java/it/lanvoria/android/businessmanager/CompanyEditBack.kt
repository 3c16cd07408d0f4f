/*
 * Back action for company edit: logs at error level and navigates to "companyList".
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class CompanyEditBack(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("companyList")
    }
}
