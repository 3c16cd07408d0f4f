/*
 * Holds one company's projects, project rows and customers for the screens, and saves or deletes
 * them through the domain use cases. setCompany must run before loadData or any save, since
 * companyId is lateinit. loadData fills three LiveData lists in the background. The selected
 * customer and the selected project narrow the lists that getProjects and getProjectRows hand out.
 * The selected project and row are kept both as fields and as LiveData, and the yearly or monthly
 * totals are summed from the loaded rows.
 */
package it.lanvoria.android.businessmanager.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import it.lanvoria.android.businessmanager.constants.CrudEnum
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.businessmanager.constants.ProjectStatus
import it.lanvoria.android.businessmanager.models.CustomerModel
import it.lanvoria.android.businessmanager.models.ProjectModel
import it.lanvoria.android.businessmanager.models.ProjectRowModel
import it.lanvoria.android.businessmanager.utils.extractDate
import it.lanvoria.android.domain.usecases.AddProject
import it.lanvoria.android.domain.usecases.AddProjectRow
import it.lanvoria.android.domain.usecases.DeleteProject
import it.lanvoria.android.domain.usecases.DeleteProjectRow
import it.lanvoria.android.domain.usecases.GetCustomers
import it.lanvoria.android.domain.usecases.GetProjectRows
import it.lanvoria.android.domain.usecases.GetProjects
import it.lanvoria.android.domain.usecases.UpdateProject
import it.lanvoria.android.domain.usecases.UpdateProjectRow

import java.util.Calendar

import javax.inject.Inject

import timber.log.Timber

class ProjectViewModel @Inject constructor(
    private val getProjects: GetProjects,
    private val addProject: AddProject,
    private val deleteProject: DeleteProject,
    private val updateProject: UpdateProject,
    private val getProjectRows: GetProjectRows,
    private val addProjectRow: AddProjectRow,
    private val deleteProjectRow: DeleteProjectRow,
    private val updateProjectRow: UpdateProjectRow,
    private val getCustomers: GetCustomers
) : ViewModel(), ProjectViewModelInterface {
    
    /**
     * Set by selectProject. getProjectRows, saveProjectRow and newProjectRow read it to tie rows
     * to this project.
     */
    var currentProject: ProjectModel? = null
    
    var currentProjectRow: ProjectRowModel? = null
    
    private val _currentProjectLiveData = MutableLiveData<ProjectModel>()
    /**
     * Posted by selectProjectRow and handed out by getProjectRow.
     */
    private val currentProjectRowLiveData = MutableLiveData<ProjectRowModel>()
    
    private val customerLiveData = MutableLiveData<List<CustomerModel>>()
    /**
     * When not null, getProjects keeps only projects whose customerId equals this customer's id,
     * and newProject copies its id.
     */
    var customerModel: CustomerModel? = null
    
    override fun getState(): CrudEnum {
        return state
    }
    override fun setState(state: CrudEnum) {
        this.state = state
    }
    /**
     * Starts in LIST; only getState and setState read or change it here.
     */
    private var state = CrudEnum.LIST
    // The running loads; a new load or clearing the view model releases them and their listeners.
    private val loads = CompositeDisposable()
    /**
     * Starts as an empty list, so filters and totals run before the first load return empty
     * results rather than null.
     */
    private var internalProjectList:MutableLiveData<List<ProjectModel>> = MutableLiveData(emptyList())
    private val projectList:LiveData<List<ProjectModel>> = internalProjectList
    init {
        Timber.i("View model init")
    }
    override fun getProjects(): LiveData<List<ProjectModel>> {
        // A new LiveData filled once, when this is called. Later loads reach projectList but not
        // this copy, so callers must call again to see fresh data.
        var list = MutableLiveData<List<ProjectModel>>(emptyList())
        if (customerModel != null) {
            list.value = internalProjectList.value?.filter { it.customerId == customerModel?.id }
        } else {
            list.value = internalProjectList.value
        }
        return list
    }
    
    override fun getCustomers(): LiveData<List<CustomerModel>> {
        return customerLiveData
    }
    
    override fun setCustomer(customer: CustomerModel?) {
        customerModel = customer
    }
    
    private var internalProjectRowList:MutableLiveData<List<ProjectRowModel>> = MutableLiveData(emptyList())
    private val projectRowList:LiveData<List<ProjectRowModel>> = internalProjectRowList
    
    lateinit var companyId:String
    override fun setCompany(companyId: String) {
        this.companyId = companyId
    }
    
    /**
     * An empty id marks a project that is not stored yet. Only that branch stamps companyId, which
     * throws if setCompany was never called. Updates keep the companyId already on the model.
     */
    override fun saveProject(projectModel: ProjectModel): Completable {
        return if (projectModel.id == "") {
            projectModel.companyId = companyId
            // A failed add ends the Completable with an error, so the caller does not take it as saved.
            addProject.create(AddProject.Input(projectModel.toProject())).flatMapCompletable {
                it.toCompletable()
            }
        } else {
            updateProject.create(UpdateProject.Input(projectModel.toProject())).flatMapCompletable {
                it.toCompletable()
            }
        }
    }
    
    override fun deleteProject(projectModel: ProjectModel): Completable {
        return deleteProject.create(DeleteProject.Input(projectModel.toProject())).flatMapCompletable {
            it.toCompletable()
        }
    }
    override fun newProject():ProjectModel {
        // Has an empty id, so saveProject will take the add branch for it. Its status is ACTIVE
        // and its customer id is the selected customer's, or "" when none is selected.
        return ProjectModel(companyId, "", customerModel?.id ?: "", "", "", "", "", "", "", ProjectStatus.ACTIVE, 0.0, 0.0)
    }
    override fun createNewProject() {
        // Looks up the empty id. Unless a loaded project has an empty id, selectProject falls back
        // to newProject().
        selectProject("")
    }
    override fun createNewProjectRow() {
        selectProjectRow("")
    }
    
    fun loadData() {
        // Does nothing until setCompany has run. Clearing first drops any loads still running from
        // an earlier call.
        if (this::companyId.isInitialized) {
            loads.clear()
            loads.add(getProjects.create(GetProjects.Input(companyId = companyId))
                    .subscribeOn(Schedulers.io())
                    .map { result ->
                        mutableListOf<ProjectModel>().also { list ->
                            result.data?.forEach {
                                list.add(ProjectModel(it))
                            }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        internalProjectList.postValue(it)
                    })
            
            // The rows load for the whole company, not for one project. getProjectRows narrows
            // them later.
            loads.add(getProjectRows.create(GetProjectRows.Input(companyId = companyId))
                    .subscribeOn(Schedulers.io())
                    .map { result ->
                        mutableListOf<ProjectRowModel>().also { list ->
                            result.data?.forEach {
                                list.add(ProjectRowModel(it))
                            }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        internalProjectRowList.postValue(it)
                    })
            
            loads.add(getCustomers.create(GetCustomers.Input(companyId = companyId))
                    .subscribeOn(Schedulers.io())
                    .map { result ->
                        mutableListOf<CustomerModel>().also { list ->
                            result.data?.forEach {
                                list.add(CustomerModel(it))
                            }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        customerLiveData.postValue(it)
                    })
        }
    }

    override fun onCleared() {
        loads.clear()
    }
    override fun getProjectRows(): LiveData<List<ProjectRowModel>> {
        var list = MutableLiveData<List<ProjectRowModel>>(emptyList())
        // With no project selected, all of the company's rows are returned.
        if (currentProject!=null) {
            list.value = internalProjectRowList.value?.filter { it.projectId == currentProject?.id }
        }
        else {
            Timber.i("No project selected")
            list.value = internalProjectRowList.value
        }
        return list
    }
    
    /**
     * A new row takes the company and the selected project's id ("" when none is selected) before
     * being added. An update sends the row unchanged.
     */
    override fun saveProjectRow(projectRowModel: ProjectRowModel): Completable {
        return if (projectRowModel.id == "") {
            projectRowModel.companyId = companyId
            projectRowModel.projectId = currentProject?.id ?: ""
            addProjectRow.create(AddProjectRow.Input(projectRowModel.toProjectRow())).flatMapCompletable {
                it.toCompletable()
            }
        } else {
            updateProjectRow.create(UpdateProjectRow.Input(projectRowModel.toProjectRow())).flatMapCompletable {
                it.toCompletable()
            }
        }
    }
    
    override fun deleteProjectRow(projectRowModel: ProjectRowModel): Completable {
        return deleteProjectRow.create(DeleteProjectRow.Input(projectRowModel.toProjectRow())).flatMapCompletable {
            it.toCompletable()
        }
    }
    
    override fun newProjectRow(): ProjectRowModel {
        // The fourth argument is the selected row's id, or "" when no row is selected.
        // selectProjectRow calls this before it assigns currentProjectRow, so it gets the
        // previously selected row's id.
        return ProjectRowModel(companyId
                , currentProject?.id ?: ""
                , ProjectRowType.NOTE
                , currentProjectRow?.id ?: ""
                , "", "", "", "", 0.0, 0.0, false
                )
    }
    
    override fun getProjectRow(): LiveData<ProjectRowModel> {
        Timber.i("View model getProjectRow - ${internalProjectRowList.value?.size}")
        return currentProjectRowLiveData
    }
    
    override fun saveCurrentProject(): Completable {
        // Throws if nothing has reached _currentProjectLiveData yet. Because selectProject uses
        // postValue, the value set right before this call may not have arrived.
        return saveProject(_currentProjectLiveData.value!!)
    }
    
    override fun selectProject(id:String) {
        Timber.i("View model select project $id - ${internalProjectList.value?.size}")
        // Takes the first project with that id, or a fresh newProject() when the list holds none.
        currentProject = internalProjectList.value?.filter { it.id == id }?.firstOrNull() ?: newProject()
        Timber.i("View model select project $id - ${currentProject?.id}")
        // postValue hands the value to the main thread later, so observers and value readers see
        // it only after that dispatch.
        _currentProjectLiveData.postValue(currentProject)
    }
    
    override fun selectProjectRow(id:String) {
        Timber.i("View model select project row $id - ${internalProjectRowList.value?.size}")
        currentProjectRow = internalProjectRowList.value?.filter { it.id == id }?.firstOrNull() ?: newProjectRow()
        Timber.i("View model select project row $id - ${currentProjectRow?.id}")
        currentProjectRowLiveData.postValue(currentProjectRow)
    }
    
    /**
     * Exposes the selected project read-only.
     */
    val currentProjectLiveData: LiveData<ProjectModel> get() {
        return _currentProjectLiveData
    }
    /**
     * Unlike getProjects, this returns the live list, unfiltered, and it follows every load.
     */
    fun getProjectList():LiveData<List<ProjectModel>> {
        return projectList
    }
    
    fun getProjectRowList(): LiveData<List<ProjectRowModel>> {
        return projectRowList
    }
    
    /**
     * month is 1 to 12, matching getMonth, and null means the whole year. EXPENSE rows count as 0
     * and other rows add their value. For example, rows worth 2.5 and 4.0 plus an EXPENSE row
     * worth 1.0 in the asked month give 6.5.
     */
    fun getTotalHours(year:Int, month:Int?=null):Double {
        return internalProjectRowList.value?.filter { it.startdatetime.getYear() == year && (month==null || it.startdatetime.getMonth() == month) }
                ?.sumByDouble {
                    if (it.projectType == ProjectRowType.EXPENSE) 0.0 else it.value
                } ?: 0.0
    }
    
    /**
     * The opposite split from getTotalHours: only EXPENSE rows count, and they add value2. With no
     * rows loaded the result is 0.0.
     */
    fun getTotalAmount(year:Int, month:Int?=null):Double {
        return internalProjectRowList.value?.filter { it.startdatetime.getYear() == year && (month==null || it.startdatetime.getMonth() == month) }
                ?.sumByDouble {
                    if (it.projectType == ProjectRowType.EXPENSE) it.value2 else 0.0
                } ?: 0.0
    }
}

/**
 * Reads the year of the date that extractDate parses from the string, using the device's default
 * calendar and time zone.
 */
fun String.getYear(): Int {
    return Calendar.getInstance().apply {
        time = this@getYear.extractDate()
    }.get(Calendar.YEAR)
}

/**
 * Calendar.MONTH counts from 0, so the plus(1) turns January's 0 into 1 and December's 11 into 12.
 */
fun String.getMonth(): Int {
    return Calendar.getInstance().apply {
        time = this@getMonth.extractDate()
    }.get(Calendar.MONTH)
        .plus(1)

}
