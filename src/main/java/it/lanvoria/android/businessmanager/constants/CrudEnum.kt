/*
 * Enumerates the list, view, edit and confirmation steps a CRUD screen moves through.
 */
package it.lanvoria.android.businessmanager.constants

enum class CrudEnum {
    LIST,
    VIEW,
    EDIT,
    CONFIRM_EDIT,
    CONFIRM_SAVE,
    CONFIRM_DELETE
}
