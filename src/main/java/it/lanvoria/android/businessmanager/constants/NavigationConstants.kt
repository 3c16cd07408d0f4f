/*
 * Holds the route strings used as navigation destinations. Each constant's value is the key a
 * screen is registered and navigated under, so changing a value changes the route while the
 * constant name stays the same.
 */
package it.lanvoria.android.businessmanager.constants

class NavigationConstants {
    companion object {
        const val CUSTOMER_LIST = "customerList"
        const val CUSTOMER_EDIT = "customerEdit"
        const val CUSTOMER = "customer"
        const val PROJECT = "project"
        const val MANAGER = "manager"
        const val COMPANY = "company"
        const val COMPANY_LIST = "companyList"
        const val COMPANY_EDIT = "companyEdit"
        const val LOGIN = "login"
        const val PROFILE = "profile"
        const val PROJECT_LIST = "projectList"
        const val PROJECT_EDIT = "projectEdit"
        const val CUSTOMER_SEARCH = "customerSearch"

        /**
         * The dashboard route's string is "choose" rather than a form of its constant name, so
         * always refer to it through DASHBOARD.
         */
        const val DASHBOARD = "choose"
        const val REPORT_LIST = "reportList"
        const val REPORT_DAILY = "reportDaily"
        const val REPORT_MONTH = "reportMonth"
        const val REPORT_YEAR = "reportYear"
        const val SETTINGS = "settings"
        const val COSTS = "costs"
        const val PROJECT_ACTIVITY = "projectActivity"
        const val PROJECT_ACTIVITY_COST = "projectActivityCost"
        const val PROJECT_ROW = "projectRow"
        const val PROJECT_ROW_LIST = "projectRowList"
        const val LOGOUT = "logout"
        /**
         * These two routes use snake_case values, unlike the camelCase values above, so callers
         * must use the constants rather than guessing the pattern.
         */
        const val ABOUT_US = "about_us"
        const val EXTEND_LICENSE_OPTIONS = "extended_license_options"
    }
}
