/*
 * Holds the field key strings for project records, covering identity, descriptive text, dates and
 * effort, the customer link and two target values.
 */
package it.lanvoria.android.data.constants

class ProjectConstants {
    companion object {

        const val PROJECT_ID: String = "id"
        const val PROJECT_COMPANY_ID: String = "company_id"

        const val PROJECT_NAME: String = "name"
        const val PROJECT_DESCRIPTION: String = "description"
        const val PROJECT_STATUS: String = "status"

        const val PROJECT_DATE_TIME: String = "date_time"
        const val PROJECT_START_DATE: String = "start_date"
        const val PROJECT_END_DATE: String = "end_date"
        const val PROJECT_EFFORT: String = "effort"

        /**
         * The key "customer_id" stores the id of the customer a project belongs to.
         */
        const val PROJECT_CUSTOMER_ID: String = "customer_id"

        const val PROJECT_TARGET_VALUE: String = "target_value"
        const val PROJECT_TARGET_VALUE2: String = "target_value2"

    }
}
