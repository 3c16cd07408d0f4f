/*
 * Holds the field key strings for project row records. The constants are prefixed OPERATION_ and
 * cover ids, text, start and end date-times, a closed flag, a type and two values.
 */
package it.lanvoria.android.data.constants

class ProjectRowsConstants {
    companion object {

        const val OPERATION_ID: String = "id"
        const val OPERATION_COMPANY_ID: String = "company_id"
        /**
         * The key "project_id" ties each row to its project, and "company_id" above ties it to a
         * company.
         */
        const val OPERATION_PROJECT_ID: String = "project_id"

        const val OPERATION_NAME: String = "name"
        const val OPERATION_DESCRIPTION: String = "descriptio"

        const val OPERATION_START_DATE_TIME: String = "start_date_time"
        const val OPERATION_END_DATE_TIME: String = "end_date_time"

        const val OPERATION_CLOSED: String = "closed"

        const val OPERATION_PROJECT_TYPE: String = "project_type"

        const val OPERATION_VALUE: String = "value"
        const val OPERATION_VALUE2: String = "value2"

    }
}
