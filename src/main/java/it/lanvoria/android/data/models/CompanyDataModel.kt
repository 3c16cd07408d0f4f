package it.lanvoria.android.data.models

import com.google.firebase.firestore.DocumentSnapshot
import it.lanvoria.android.domain.models.Company
import java.security.GeneralSecurityException

data class CompanyDataModel (
        val userId: String,
        val companyId: String,
        val id: String,
        val name: String,
        val address: String,
        val zip: String,
        val city: String,
        val state: String,
        val country: String,
        val email: String,
        val phone: String,
        val targetValue: String,
        val targetValue2: String) {

    /**
     * A missing id field becomes "99999" and any other missing field becomes an empty string; a
     * field that is present but is not a String makes the cast throw ClassCastException.
     */
    constructor(document: DocumentSnapshot, utils: BaseDataUtils) : this(
            (document.data?.get("user_id") ?: "99999") as String,
            (document.data?.get("company_id") ?: "99999") as String,
            document.id,
            utils.getDecrypted((document.data?.get("name") ?: "") as String),
            utils.getDecrypted((document.data?.get("address") ?: "") as String),
            utils.getDecrypted((document.data?.get("zip") ?: "") as String),
            utils.getDecrypted((document.data?.get("city") ?: "") as String),
            utils.getDecrypted((document.data?.get("state") ?: "") as String),
            utils.getDecrypted((document.data?.get("country") ?: "") as String),
            utils.getDecrypted((document.data?.get("email") ?: "") as String),
            utils.getDecrypted((document.data?.get("phone") ?: "") as String),
            utils.getDecrypted((document.data?.get("target_value") ?: "") as String),
            utils.getDecrypted((document.data?.get("target_value2") ?: "") as String)
    )

    constructor(company: Company): this(
            company.userId,
            company.companyId,
            company.id,
            company.name,
            company.address,
            company.zip,
            company.city,
            company.state,
            company.country,
            company.email,
            company.phone,
            company.targetValue,
            company.targetValue2)

    /**
     * Returns the Firestore document id, the same value the snapshot constructor reads from
     * document.id.
     */
    fun getKey(): String {
        return id
    }

    fun toCompany(): Company {
        return Company(
                userId,
                companyId,
                id,
                name,
                address,
                zip,
                city,
                state,
                country,
                email,
                phone,
                targetValue,
                targetValue2
        )
    }

    /**
     * Each setEncrypted call can throw GeneralSecurityException, so one failing field aborts the
     * whole map; the two ids are stored as plain strings.
     */
    @Throws(GeneralSecurityException::class)
    fun toDocument(utils: BaseDataUtils): Map<String, String> {
        return hashMapOf(
                "user_id" to userId,
                "company_id" to companyId,
                "name" to utils.setEncrypted(name),
                "address" to utils.setEncrypted(address),
                "zip" to utils.setEncrypted(zip),
                "city" to utils.setEncrypted(city),
                "state" to utils.setEncrypted(state),
                "country" to utils.setEncrypted(country),
                "email" to utils.setEncrypted(email),
                "phone" to utils.setEncrypted(phone),
                "target_value" to utils.setEncrypted(targetValue),
                "target_value2" to utils.setEncrypted(targetValue2)
        )
    }
}
