/*
 * Declares the storage contract that the use cases call for users, companies, projects, project
 * rows and customers. Each entity has a getter that returns an Observable of data, and add, update
 * and delete methods that return a Completable, so callers can chain follow-up work with andThen
 * once a write completes. Add and update declare GeneralSecurityException. Callers such as
 * AddCompany wrap the call in try/catch and turn a thrown exception into a failure Result.
 */
package it.lanvoria.android.domain.repositories

import io.reactivex.Completable
import io.reactivex.Observable

import it.lanvoria.android.domain.models.Company
import it.lanvoria.android.domain.models.Customer
import it.lanvoria.android.domain.models.Project
import it.lanvoria.android.domain.models.ProjectRows
import it.lanvoria.android.domain.models.UserData

import java.security.GeneralSecurityException

interface Documents {

    //USER DATA
    fun getUserData(email: String): Observable<UserData>
    @Throws(GeneralSecurityException::class)
    fun addUser(userData: UserData): Completable
    @Throws(GeneralSecurityException::class)
    fun updateUser(userData: UserData): Completable
    fun deleteUser(userData: UserData): Completable

    //COMPANY
    fun getCompanies(userId: String): Observable<List<Company>>
    @Throws(GeneralSecurityException::class)
    fun addCompany(company: Company): Completable
    @Throws(GeneralSecurityException::class)
    fun updateCompany(company: Company): Completable
    fun deleteCompany(company: Company): Completable

    //PROJECT
    fun getProjects(companyId: String): Observable<List<Project>>
    @Throws(GeneralSecurityException::class)
    fun addProject(project: Project): Completable
    @Throws(GeneralSecurityException::class)
    fun updateProject(project: Project): Completable
    fun deleteProject(project: Project): Completable

    //PROJECT ROW
    fun getProjectRows(companyId: String): Observable<List<ProjectRows>>
    @Throws(GeneralSecurityException::class)
    fun addProjectRow(projectRows: ProjectRows): Completable
    @Throws(GeneralSecurityException::class)
    fun updateProjectRow(projectRows: ProjectRows): Completable
    fun deleteProjectRow(projectRows: ProjectRows): Completable

    //CUSTOMER
    fun getCustomers(companyId: String): Observable<List<Customer>>
    @Throws(GeneralSecurityException::class)
    fun addCustomer(customer: Customer): Completable
    @Throws(GeneralSecurityException::class)
    fun updateCustomer(customer: Customer): Completable
    fun deleteCustomer(customer: Customer): Completable
}
