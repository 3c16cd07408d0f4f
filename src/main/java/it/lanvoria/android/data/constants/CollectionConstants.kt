/*
 * Holds the names of the data collections as compile-time string constants in a companion object.
 * Callers use them as CollectionConstants.COLLECTION_X.
 */
package it.lanvoria.android.data.constants

class CollectionConstants {
    companion object {

        const val COLLECTION_COMPANY: String = "company"

        const val COLLECTION_USERS: String = "users"

        const val COLLECTION_CUSTOMER: String = "customer"

        const val COLLECTION_PROJECT: String = "project"

        const val COLLECTION_PROJECT_ROWS: String = "project_rows"

        const val COLLECTION_EXPENSE: String = "expense"

    }
}
