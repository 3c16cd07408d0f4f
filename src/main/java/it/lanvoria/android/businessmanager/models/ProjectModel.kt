/*
 * Wraps a project in a mutable data class for the app layer and converts it to and from the domain
 * Project, passing the fields in the same order both ways.
 */
package it.lanvoria.android.businessmanager.models

import it.lanvoria.android.businessmanager.constants.ProjectStatus
import it.lanvoria.android.domain.models.Project

data class ProjectModel(
    var companyId: String,
    var id: String,
    var customerId: String,
    var datetime: String,
    var name: String,
    var description: String,
    var startdate: String,
    var enddate: String,
    var effort: String,
    var status: ProjectStatus,
    var targetValue: Double,
    var targetValue2: Double
) : BaseModel() {
    /**
     * Status is resolved through ProjectStatus.fromName, and an unparsable target value falls back
     * to 0.0.
     */
    constructor(project: Project) : this(
        project.companyId,
        project.id,
        project.customerId,
        project.datetime,
        project.name,
        project.description,
        project.startdate,
        project.enddate,
        project.effort,
        ProjectStatus.fromName(project.status),
        project.targetValue.toDoubleOrNull() ?: 0.0,
        project.targetValue2.toDoubleOrNull() ?: 0.0
    )

    /**
     * The doubles come back as their toString text, so a stored "7" returns as "7.0".
     */
    fun toProject() = Project(
        this.companyId,
        this.id,
        this.customerId,
        this.datetime,
        this.name,
        this.description,
        this.startdate,
        this.enddate,
        this.effort,
        this.status.name,
        this.targetValue.toString(),
        this.targetValue2.toString()
    )
}
