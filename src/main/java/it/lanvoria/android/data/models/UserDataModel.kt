package it.lanvoria.android.data.models

import it.lanvoria.android.domain.models.UserData
import java.security.GeneralSecurityException

data class UserDataModel(
    val companyId: String,
    val id:String,
    val name:String,
    val address:String,
    val zip:String,
    val city:String,
    val state:String,
    val country:String,
    val email:String,
    val phone:String) {
    /**
     * The ids and email are taken as stored; the other fields are decrypted, as toDocument
     * encrypts them. A null map gives every default, and a value that is not a String throws
     * ClassCastException.
     */
    constructor(map:Map<String, Any>?, utils: BaseDataUtils) : this(
        (map?.get("company_id") ?: "0") as String,
        (map?.get("id") ?: "99999") as String,
        utils.getDecrypted((map?.get("name") ?: "") as String),
        utils.getDecrypted((map?.get("address") ?: "") as String),
        utils.getDecrypted((map?.get("zip") ?: "") as String),
        utils.getDecrypted((map?.get("city") ?: "") as String),
        utils.getDecrypted((map?.get("state") ?: "") as String),
        utils.getDecrypted((map?.get("country") ?: "") as String),
        (map?.get("email") ?: "") as String,
        utils.getDecrypted((map?.get("phone") ?: "") as String)
    )

    /**
     * Field-for-field copy with no encryption; toUserData reverses it.
     */
    constructor(userData: UserData) : this(
        userData.companyId,
        userData.id,
        userData.name,
        userData.address,
        userData.zip,
        userData.city,
        userData.state,
        userData.country,
        userData.email,
        userData.phone
    )

    fun toUserData():UserData {
        return UserData(companyId,id,name,address,zip,city,state,country,email,phone)
    }

    /**
     * Uses the map constructor's keys and the same plain-text choices, so its output can be read
     * back by that constructor. Any failure in setEncrypted propagates as
     * GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun toDocument(utils: BaseDataUtils): Map<String, String> {
        val map = HashMap<String,String>()
        map["company_id"] = companyId
        map["id"] = id
        map["name"] = utils.setEncrypted(name)
        map["address"] = utils.setEncrypted(address)
        map["zip"] = utils.setEncrypted(zip)
        map["city"] = utils.setEncrypted(city)
        map["state"] = utils.setEncrypted(state)
        map["country"] = utils.setEncrypted(country)
        // Email is written unencrypted, matching the map constructor, which reads it without
        // getDecrypted.
        map["email"] = email
        map["phone"] = utils.setEncrypted(phone)
        return map
    }
}
