/*
 * Holds one company record as plain strings, with no validation of its own.
 */
package it.lanvoria.android.domain.models

/**
 * Only the three identifier fields are var; data-class equality and copy() cover all thirteen
 * fields.
 */
data class Company(
    var userId: String,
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
    val targetValue: String,
    val targetValue2: String
)
