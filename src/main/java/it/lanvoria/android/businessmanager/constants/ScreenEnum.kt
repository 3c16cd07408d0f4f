/*
 * Identifies the app's screens: list, edit and view variants per entity, plus report, home,
 * settings and project-row editing.
 */
package it.lanvoria.android.businessmanager.constants

enum class ScreenEnum {
    CUSTOMER_LIST,
    CUSTOMER_EDIT,
    CUSTOMER_VIEW,
    PROJECT_LIST,
    PROJECT_EDIT,
    PROJECT_VIEW,
    EXPENSE_LIST,
    EXPENSE_EDIT,
    EXPENSE_VIEW,
    ACTION_LIST,
    ACTION_EDIT,
    ACTION_VIEW,
    REPORT,
    HOME,
    SETTINGS,
    PROJECT_ROW_EDIT,
}
