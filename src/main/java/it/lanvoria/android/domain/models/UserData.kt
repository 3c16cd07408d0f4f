/*
 * Holds one user's contact and address details as plain strings.
 */
package it.lanvoria.android.domain.models

/**
 * Only companyId and id are var; all other fields stay fixed after construction.
 */
data class UserData (
    var companyId: String,
    var id: String,
    val name: String,
    val address: String,
    val zip: String,
    val city: String,
    val state: String,
    val country: String,
    val email: String,
    val phone: String
)
