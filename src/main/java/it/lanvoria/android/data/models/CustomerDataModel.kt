package it.lanvoria.android.data.models

import com.google.firebase.firestore.DocumentSnapshot
import it.lanvoria.android.domain.models.Customer
import java.security.GeneralSecurityException

/**
 * In the reading constructor, null document data or a missing field falls back to a fixed default
 * before decrypting. A stored non-string value makes the cast throw ClassCastException.
 */
data class CustomerDataModel(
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
    val status: String,
    val targetValue: String,
    val targetValue2 : String
) {
    private var utils: BaseDataUtils? = null

    // Every stored field except company_id is encrypted and gets decrypted here
    constructor (document: DocumentSnapshot, utils: BaseDataUtils) : this(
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
        utils.getDecrypted((document.data?.get("status") ?: "") as String),
        utils.getDecrypted((document.data?.get("target_value") ?: "") as String),
        utils.getDecrypted((document.data?.get("target_value2") ?: "") as String),
    )

    constructor(
        customer: Customer
    ) : this(
        customer.companyId,
        customer.id,
        customer.name,
        customer.address,
        customer.zip,
        customer.city,
        customer.state,
        customer.country,
        customer.email,
        customer.phone,
        customer.status,
        customer.targetValue,
        customer.targetValue2
    )

    fun toCustomer(): Customer {
        return Customer(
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
            status,
            targetValue,
            targetValue2
        )
    }

    /**
     * Encryption failures reach the caller as GeneralSecurityException. company_id is written
     * unencrypted, which matches the reading constructor not decrypting it. id is left out of the
     * map because that constructor takes it from document.id.
     */
    @Throws(GeneralSecurityException::class)
    fun toDocument(utils: BaseDataUtils): Map<String, String> {
        return hashMapOf(
            "company_id" to companyId,
            "name" to utils.setEncrypted(name),
            "address" to utils.setEncrypted(address),
            "zip" to utils.setEncrypted(zip),
            "city" to utils.setEncrypted(city),
            "state" to utils.setEncrypted(state),
            "country" to utils.setEncrypted(country),
            "email" to utils.setEncrypted(email),
            "phone" to utils.setEncrypted(phone),
            "status" to utils.setEncrypted(status),
            "target_value" to utils.setEncrypted(targetValue),
            "target_value2" to utils.setEncrypted(targetValue2),
        )
    }

    /**
     * Returns the same value the reading constructor took from document.id.
     */
    fun getKey(): String {
        return id
    }

}
