/*
 * Back action for the company route: logs the click, then navigates to "companyList".
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

class CompanyBack(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Timber.e("Clicked back")
        activity.navController.navigate("companyList")
    }
}
