/*
 * Holds a customer in a mutable data class for the app layer and converts it to and from the
 * domain Customer. The secondary constructor parses the domain fields in, and toCustomer builds a
 * fresh Customer from the current values, turning status and both target values back into strings.
 */
package it.lanvoria.android.businessmanager.models

import it.lanvoria.android.businessmanager.constants.CustomerStatus
import it.lanvoria.android.domain.models.Customer

data class CustomerModel(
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
        var status: CustomerStatus,
        var targetValue: Double,
        var targetValue2: Double
) : BaseModel() {
    /**
     * A target value that does not parse as a Double, such as "abc", becomes 0.0, and "12" becomes
     * 12.0.
     */
    constructor(customer: Customer) : this(
            customer.companyId,
            customer.id,
            customer.name,
            customer.address,
            customer.city,
            customer.zip,
            customer.state,
            customer.country,
            customer.email,
            customer.phone,
            CustomerStatus.fromName(customer.status),
            customer.targetValue.toDoubleOrNull() ?: 0.0,
            customer.targetValue2.toDoubleOrNull() ?: 0.0
    )

    /**
     * Each target value is written with Double.toString, so 12.0 goes out as "12.0", not "12".
     */
    fun toCustomer() = Customer(
            this.companyId,
            this.id,
            this.name,
            this.address,
            this.zip,
            this.city,
            this.state,
            this.country,
            this.email,
            this.phone,
            this.status.name,
            this.targetValue.toString(),
            this.targetValue2.toString()
    )
}
