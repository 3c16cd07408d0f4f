package it.lanvoria.android.data.models

import com.google.firebase.firestore.DocumentSnapshot
import it.lanvoria.android.domain.models.ProjectRows
import java.security.GeneralSecurityException

data class ProjectRowsDataModel(
    var companyId:String,
    var projectId:String,
    var projectType:String,
    var id:String,
    var startdatetime:String,
    var enddatetime:String,
    var name:String,
    var description:String,
    var value:String,
    var value2:String,
    var closed:String
) {
    /**
     * The three ids are read as stored, and all other fields go through getDecrypted. A missing
     * field falls back to the shown literal before decryption, and a stored value that is not a
     * String throws ClassCastException. The row id comes from document.id rather than from the
     * "id" field.
     */
    constructor(document: DocumentSnapshot, utils: BaseDataUtils) : this(
        (document.data?.get("company_id") ?: "99999") as String,
        (document.data?.get("project_id") ?: "99999") as String,
        (document.data?.get("project_type") ?: "") as String,
        document.id,
        utils.getDecrypted((document.data?.get("start_date_time") ?: "") as String),
        utils.getDecrypted((document.data?.get("end_date_time") ?: "") as String),
        utils.getDecrypted((document.data?.get("name") ?: "") as String),
        utils.getDecrypted((document.data?.get("descriptio") ?: "") as String),
        utils.getDecrypted((document.data?.get("value") ?: "0.0") as String),
        utils.getDecrypted((document.data?.get("value2") ?: "0.0") as String),
        utils.getDecrypted((document.data?.get("closed") ?: "false") as String),
    )
    /**
     * Copies every field by name from the domain object with no encryption; toProjectRows is its
     * inverse.
     */
    constructor(projectRows: ProjectRows) : this(
        companyId = projectRows.companyId,
        projectId = projectRows.projectId,
        projectType = projectRows.projectType,
        id = projectRows.id,
        startdatetime = projectRows.startdatetime,
        enddatetime = projectRows.enddatetime,
        name = projectRows.name,
        description = projectRows.description,
        value = projectRows.value,
        value2 = projectRows.value2,
        closed = projectRows.closed
    )

    /**
     * Returns id, which the snapshot constructor fills from the document's own id.
     */
    fun getKey() = id

    fun toProjectRows():ProjectRows {
        return ProjectRows(
            companyId,
            projectId,
            projectType,
            id,
            startdatetime,
            enddatetime,
            name,
            description,
            value,
            value2,
            closed
        )
    }

    /**
     * Writes the keys the snapshot constructor reads, plus "id". Ids are stored in plain form and
     * the rest through setEncrypted, whose GeneralSecurityException reaches the caller.
     */
    @Throws(GeneralSecurityException::class)
    fun toDocument(utils: BaseDataUtils): Map<String, String> {
        val map = HashMap<String, String>()
        map["company_id"] = companyId
        map["project_id"] = projectId
        map["project_type"] = projectType
        // Stored in the map, but the snapshot constructor ignores it and reads document.id
        // instead.
        map["id"] = id
        map["start_date_time"] = utils.setEncrypted(startdatetime)
        map["end_date_time"] = utils.setEncrypted(enddatetime)
        map["name"] = utils.setEncrypted(name)
        map["descriptio"] = utils.setEncrypted(description)
        map["value"] = utils.setEncrypted(value)
        map["value2"] = utils.setEncrypted(value2)
        map["closed"] = utils.setEncrypted(closed)
        return map
    }

}
