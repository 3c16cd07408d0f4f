/*
 * Holds the field key strings for customer records. Many values, such as "name", "address" and
 * "email", match the company and user keys, so the same field names recur across collections.
 */
package it.lanvoria.android.data.constants

class CustomerConstants {
    companion object {

        const val CUSTOMER_DATA_ID: String = "id"
        const val CUSTOMER_DATA_COMPANY_ID: String = "company_id"

        const val CUSTOMER_DATA_NAME: String = "name"

        const val CUSTOMER_DATA_ADDRESS: String = "address"
        const val CUSTOMER_DATA_ZIP: String = "zip"
        const val CUSTOMER_DATA_CITY: String = "city"
        const val CUSTOMER_DATA_STATE: String = "state"
        const val CUSTOMER_DATA_COUNTRY: String = "country"

        const val CUSTOMER_DATA_EMAIL: String = "email"
        const val CUSTOMER_DATA_PHONE: String = "phone"

        /**
         * "status" is the only key here that has no counterpart in CompanyConstants.
         */
        const val CUSTOMER_DATA_STATUS: String = "status"

        const val CUSTOMER_DATA_TARGET_VALUE: String = "target_value"
        const val CUSTOMER_DATA_TARGET_VALUE2: String = "target_value2"
    }
}
