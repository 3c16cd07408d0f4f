/*
 * Defines what company screens use from their view model: observing companies, saving or deleting
 * one as a Completable, tracking the CRUD mode, and picking or creating a company for a user.
 */
package it.lanvoria.android.businessmanager.viewmodels

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import it.lanvoria.android.businessmanager.constants.CrudEnum
import it.lanvoria.android.businessmanager.models.CompanyModel

interface CompanyViewModelInterface {
    fun getState(): CrudEnum
    fun setState(state: CrudEnum)
    fun getCompanies(): LiveData<List<CompanyModel>>
    fun saveCompany(companyModel: CompanyModel): Completable
    fun deleteCompany(companyModel: CompanyModel): Completable
    fun newCompany(): CompanyModel
    fun setUser(userId: String)
    fun selectCompany(id: String)
}
