/*
 * Mutable copy of a domain Company for the app layer. The secondary constructor parses the two
 * target strings into doubles, and toCompany writes them back as strings, so a round trip
 * normalises numeric text.
 */
package it.lanvoria.android.businessmanager.models

import it.lanvoria.android.domain.models.Company

data class CompanyModel(
    var userId: String,
    var companyId: String,
    var id: String,
    var name: String,
    var address: String,
    var city: String,
    var zip: String,
    var state: String,
    var country: String,
    var email: String,
    var phone: String,
    var targetValue: Double,
    var targetValue2: Double
) : BaseModel() {

    /**
     * Unparseable targets become 0.0, e.g. "abc" gives 0.0 while "1500" gives 1500.0.
     */
    constructor(company: Company) : this(
        company.userId,
        company.companyId,
        company.id,
        company.name,
        company.address,
        company.city,
        company.zip,
        company.state,
        company.country,
        company.email,
        company.phone,
        company.targetValue.toDoubleOrNull() ?: 0.0,
        company.targetValue2.toDoubleOrNull() ?: 0.0
    )

    /**
     * Targets are written with Double.toString, so a value read as "1500" returns as "1500.0" and
     * a blank one as "0.0".
     */
    fun toCompany(): Company =
        Company(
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
            targetValue.toString(),
            targetValue2.toString()
        )

}
