/*
 * Holds the field key strings for company records as constants, covering name, target values,
 * address parts and contact details.
 */
package it.lanvoria.android.data.constants

class CompanyConstants {
    companion object {

        /**
         * The key "user_id" is paired with "company_id" below. The same "company_id" string is
         * also used in the customer, project, row and user constant classes.
         */
        const val COMPANY_USER_ID: String = "user_id"
        const val COMPANY_USER_COMPANY_ID: String = "company_id"

        const val COMPANY_NAME: String = "name"

        const val COMPANY_TARGET_VALUE: String = "target_value"
        const val COMPANY_TARGET_VALUE2: String = "target_value2"

        const val COMPANY_ADDRESS: String = "address"
        const val COMPANY_ZIP: String = "zip"
        const val COMPANY_CITY: String = "city"
        const val COMPANY_STATE: String = "state"
        const val COMPANY_COUNTRY: String = "country"

        const val COMPANY_EMAIL: String = "email"
        const val COMPANY_PHONE: String = "phone"
    }
}
