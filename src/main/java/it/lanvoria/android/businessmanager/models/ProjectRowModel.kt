/*
 * Converts between ProjectRows, which holds the row type, amounts and closed flag as strings, and
 * ProjectRowModel, which holds them as ProjectRowType, Double and Boolean values. The secondary
 * constructor parses the strings and toProjectRow turns them back into strings.
 */
package it.lanvoria.android.businessmanager.models

import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.domain.models.ProjectRows

data class ProjectRowModel(
        var companyId: String,
        var projectId: String,
        var projectType: ProjectRowType,

        var id: String,
        var startdatetime :String,
        var enddatetime :String,
        var name :String,
        var description :String,
        var value :Double,
        var value2:Double,
        var closed:Boolean
) : BaseModel() {

  // values that cannot be parsed fall back to 0.0
  constructor(projectRows: ProjectRows) : this(
      projectRows.companyId,
      projectRows.projectId,
      ProjectRowType.fromName(projectRows.projectType),

      projectRows.id,
      projectRows.startdatetime,
      projectRows.enddatetime,
      projectRows.name,
      projectRows.description,
      try {
        projectRows.value.toDouble()
      } catch (e: Exception) {
        0.0
      },
      try {
        projectRows.value2.toDouble()
      } catch (e: Exception) {
        0.0
      },
      projectRows.closed == "true"
  )


  /**
   * Writes closed as "true" or "false", which the constructor compares against "true" to read it
   * back. A value that fell back to 0.0 is written as "0.0", so its original text is lost.
   */
  fun toProjectRow(): ProjectRows {
    return ProjectRows(companyId,
        projectId,
        projectType.name,

        id,
        startdatetime,
        enddatetime,
        name,
        description,
        value.toString(),
        value2.toString(),
        closed.toString())
  }
}
