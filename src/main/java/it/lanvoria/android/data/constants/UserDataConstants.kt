/*
 * Holds the field key strings for user records: id, company id, name, address parts, email and
 * phone. They match the customer keys except for status and the target values.
 */
package it.lanvoria.android.data.constants

class UserDataConstants {
    companion object {

        const val USER_DATA_ID: String = "id"
        const val USER_DATA_COMPANY_ID: String = "company_id"

        const val USER_DATA_NAME: String = "name"

        const val USER_DATA_ADDRESS: String = "address"
        const val USER_DATA_ZIP: String = "zip"
        const val USER_DATA_CITY: String = "city"
        const val USER_DATA_STATE: String = "state"
        const val USER_DATA_COUNTRY: String = "country"

        const val USER_DATA_EMAIL: String = "email"
        const val USER_DATA_PHONE: String = "phone"

    }
}
