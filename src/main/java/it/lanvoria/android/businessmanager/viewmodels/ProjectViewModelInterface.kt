/*
 * Declares the contract for a project screen's view model. It exposes LiveData lists of projects,
 * project rows and customers, plus one project row, and takes selections by string id. Saves and
 * deletes return Completable, so callers subscribe to start them and to learn the outcome. A
 * CrudEnum state can be read and set.
 */
package it.lanvoria.android.businessmanager.viewmodels

import androidx.lifecycle.LiveData

import io.reactivex.Completable

import it.lanvoria.android.businessmanager.constants.CrudEnum
import it.lanvoria.android.businessmanager.models.CustomerModel
import it.lanvoria.android.businessmanager.models.ProjectModel
import it.lanvoria.android.businessmanager.models.ProjectRowModel

interface ProjectViewModelInterface {

    fun getProjects(): LiveData<List<ProjectModel>>

    fun getProjectRows(): LiveData<List<ProjectRowModel>>

    fun getCustomers(): LiveData<List<CustomerModel>>

    fun getProjectRow(): LiveData<ProjectRowModel>

    fun selectProject(id: String)

    fun selectProjectRow(id: String)

    fun setCustomer(customer: CustomerModel?)

    /**
     * Takes no argument, so what it saves comes from state the implementation holds.
     */
    fun saveCurrentProject(): Completable

    fun saveProject(project: ProjectModel): Completable

    fun deleteProject(project: ProjectModel): Completable

    fun newProject(): ProjectModel

    fun setCompany(companyId: String)

    fun getState(): CrudEnum

    fun setState(state: CrudEnum)

    fun newProjectRow(): ProjectRowModel

    fun saveProjectRow(projectRow: ProjectRowModel): Completable

    fun deleteProjectRow(projectRow: ProjectRowModel): Completable

    /**
     * Returns nothing, unlike newProject, so any project it creates stays inside the
     * implementation.
     */
    fun createNewProject()

    fun createNewProjectRow()

}
