/*
 * Holds one project row, with every field stored as a string.
 */
package it.lanvoria.android.domain.models

/**
 * Only the first four fields are var and can be reassigned after construction; the rest stay
 * fixed.
 */
data class ProjectRows (
    var companyId: String,
    var projectId: String,
    var projectType: String,
    var id: String,
    val startdatetime: String,
    val enddatetime: String,
    val name: String,
    val description: String,
    val value: String,
    val value2: String,
    val closed: String
)
