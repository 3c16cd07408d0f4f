/*
 * Holds one customer record as plain strings, tied to a company through companyId.
 */
package it.lanvoria.android.domain.models

/**
 * Only companyId and id are var; equality and copy() cover all thirteen fields.
 */
data class Customer(
    var companyId: String,
    var id: String,
    val name: String,
    val address: String,
    val zip:String,
    val city: String,
    val state: String,
    val country: String,
    val email: String,
    val phone: String,
    val status: String,
    val targetValue: String,
    val targetValue2: String
)
