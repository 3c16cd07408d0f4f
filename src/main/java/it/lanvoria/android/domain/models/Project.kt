/*
 * Holds one project record as plain strings, including its dates and effort, so nothing here
 * parses them.
 */
package it.lanvoria.android.domain.models

/**
 * All fields except targetValue and targetValue2 are var and can change after creation.
 */
data class Project(
    var companyId: String,
    var id: String,
    var customerId: String,
    var datetime: String,
    var name: String,
    var description: String,
    var startdate: String,
    var enddate: String,
    var effort: String,
    var status: String,
    val targetValue: String,
    val targetValue2: String
)
