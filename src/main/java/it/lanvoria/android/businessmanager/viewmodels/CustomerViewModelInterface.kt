/*
 * Contract that the customer screens use: choosing the company, a stored CRUD state, the customer
 * list as LiveData, save and delete as Completables, a blank new customer and selection by id.
 */
package it.lanvoria.android.businessmanager.viewmodels

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import it.lanvoria.android.businessmanager.constants.CrudEnum
import it.lanvoria.android.businessmanager.models.CustomerModel

interface CustomerViewModelInterface {

    fun setCompany(companyId: String)

    fun getState(): CrudEnum

    fun setState(state: CrudEnum)

    fun getCustomers(): LiveData<List<CustomerModel>>

    fun saveCustomer(customerModel: CustomerModel): Completable

    fun deleteCustomer(customerModel: CustomerModel): Completable

    fun newCustomer(): CustomerModel

    fun selectCustomer(id: String)
}
