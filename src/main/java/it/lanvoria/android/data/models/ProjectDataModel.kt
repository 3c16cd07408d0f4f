package it.lanvoria.android.data.models

import com.google.firebase.firestore.DocumentSnapshot
import it.lanvoria.android.domain.models.Project
import java.security.GeneralSecurityException

data class ProjectDataModel(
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
    var targetValue: String,
    var targetValue2: String
) {

    /**
     * Missing company or customer ids fall back to "99999", and other missing fields fall back to
     * an empty string before decryption. A stored value that is not a String makes its cast throw
     * ClassCastException.
     */
    constructor(document: DocumentSnapshot, utils: BaseDataUtils) :
            this(
                (document.data?.get("company_id") ?: "99999") as String,
                document.id,
                (document.data?.get("customer_id") ?: "99999") as String,
                utils.getDecrypted((document.data?.get("date_time") ?: "") as String),
                utils.getDecrypted((document.data?.get("name") ?: "") as String),
                utils.getDecrypted((document.data?.get("description") ?: "") as String),
                utils.getDecrypted((document.data?.get("start_date") ?: "") as String),
                utils.getDecrypted((document.data?.get("end_date") ?: "") as String),
                utils.getDecrypted((document.data?.get("effort") ?: "") as String),
                utils.getDecrypted((document.data?.get("status") ?: "") as String),
                utils.getDecrypted((document.data?.get("target_value") ?: "") as String),
                utils.getDecrypted((document.data?.get("target_value2") ?: "") as String)
            )

    constructor(project: Project) :
            this(
                project.companyId,
                project.id,
                project.customerId,
                project.datetime,
                project.name,
                project.description,
                project.startdate,
                project.enddate,
                project.effort,
                project.status,
                project.targetValue,
                project.targetValue2
            )

    /**
     * Returns id, which for an instance built from a snapshot is the Firestore document id rather
     * than any stored field.
     */
    fun getKey(): String {
        return id
    }

    /**
     * Maps fields in the same positional order as the Project constructor.
     */
    fun toProject(): Project {
        return Project(
            companyId,
            id,
            customerId,
            datetime,
            name,
            description,
            startdate,
            enddate,
            effort,
            status,
            targetValue,
            targetValue2
        )
    }

    /**
     * An encryption failure on any field propagates as GeneralSecurityException, so no partial map
     * is returned.
     */
    @Throws(GeneralSecurityException::class)
    fun toDocument(utils: BaseDataUtils): MutableMap<String, String> {
        val document = HashMap<String, String>()
        document["company_id"] = companyId
        // The snapshot constructor never reads this stored "id" entry back, because it takes
        // document.id instead.
        document["id"] = id
        document["customer_id"] = customerId
        document["date_time"] = utils.setEncrypted(datetime)
        document["name"] = utils.setEncrypted(name)
        document["description"] = utils.setEncrypted(description)
        document["start_date"] = utils.setEncrypted(startdate)
        document["end_date"] = utils.setEncrypted(enddate)
        document["effort"] = utils.setEncrypted(effort)
        document["status"] = utils.setEncrypted(status)
        document["target_value"] = utils.setEncrypted(targetValue)
        document["target_value2"] = utils.setEncrypted(targetValue2)
        return document
    }
}
