/*
 * Holds a user's companies for the UI. loadData fetches them through the GetCompanies use case on
 * an IO thread, maps each result to a CompanyModel and publishes the list on the main thread,
 * while the LiveData it returns reports progress, success or failure. Save and delete hand the
 * model to the matching use case as a Completable and apply no scheduler. The user id is lateinit,
 * so setUser must run before loading, saving or creating a company. Loads are kept in one
 * CompositeDisposable, which onCleared empties.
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
import it.lanvoria.android.businessmanager.models.ActionResult
import it.lanvoria.android.businessmanager.models.CompanyModel
import it.lanvoria.android.domain.usecases.AddCompany
import it.lanvoria.android.domain.usecases.DeleteCompany
import it.lanvoria.android.domain.usecases.GetCompanies
import it.lanvoria.android.domain.usecases.UpdateCompany
import javax.inject.Inject
import timber.log.Timber

class CompanyViewModel @Inject constructor(
        private val getCompanies: GetCompanies,
        private val addCompany: AddCompany,
        private val deleteCompany: DeleteCompany,
        private val updateCompany: UpdateCompany
) : ViewModel(), CompanyViewModelInterface {

    override fun setUser(userId: String) {
        this.userId = userId
    }

    override fun getState(): CrudEnum {
        return state
    }

    override fun setState(state: CrudEnum) {
        this.state = state
    }

    override fun getCompanies(): LiveData<List<CompanyModel>> {
        return internalCompanyList
    }

    override fun saveCompany(companyModel: CompanyModel): Completable {
        // An empty id means a new company: it is stamped with the current user id as both userId
        // and companyId and then added, while any other id goes to the update use case.
        return if (companyModel.id == "") {
            companyModel.userId = userId
            companyModel.companyId = userId
            addCompany.create(AddCompany.Input(companyModel.toCompany()))
                    .flatMapCompletable { it.toCompletable() }
        } else {
            updateCompany.create(UpdateCompany.Input(companyModel.toCompany()))
                    .flatMapCompletable { it.toCompletable() }
        }
    }

    override fun deleteCompany(companyModel: CompanyModel): Completable {
        return deleteCompany.create(DeleteCompany.Input(companyModel.toCompany()))
                .flatMapCompletable { it.toCompletable() }
    }

    override fun newCompany(): CompanyModel {
        return CompanyModel(userId, userId, "", "My company", "", "", "", "", "", "", "", 0.0, 0.0)
    }

    /**
     * Searches only the last loaded list, so it returns null before the first load completes or
     * when no company matches.
     */
    fun getCompany(companyId: String): CompanyModel? {
        return internalCompanyList.value?.find { it.id == companyId }
    }

    // The loads started so far; clearing the view model releases them and their listeners.
    private val loads = CompositeDisposable()

    fun loadData(): MutableLiveData<ActionResult> {
        val actionResult = MutableLiveData<ActionResult>()

        loads.add(getCompanies.create(GetCompanies.Input(userId))
                .map { result ->
                    val companyList: ArrayList<CompanyModel> = ArrayList()
                    // A null data field yields an empty list, which still replaces the current
                    // one.
                    result.data?.forEach { companyList.add(CompanyModel(it)) }
                    companyList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { actionResult.postValue(ActionResult.InProgress()) }
                .subscribe(
                        { result ->
                            Timber.d("...subscription result from customers")
                            // Assigning value directly works here because observeOn moved delivery
                            // to the main thread; on failure the previous list is left as it was.
                            internalCompanyList.value = result
                            actionResult.postValue(ActionResult.Success())
                        },
                        { _ -> actionResult.postValue(ActionResult.Failure()) }
                ))

        return actionResult
    }

    override fun onCleared() {
        loads.clear()
    }

    override fun selectCompany(id: String) {
        val selected = companyList.value?.find { it.id == id }
        // An unknown id falls back to a fresh company from newCompany rather than posting null.
        currentCompanyLiveData.postValue(selected ?: newCompany())
    }


    lateinit var userId: String
    private var state: CrudEnum = CrudEnum.LIST
    var internalCompanyList: MutableLiveData<List<CompanyModel>> = MutableLiveData(emptyList())
    /**
     * This is the same object as internalCompanyList, exposed read-only; getCompanies returns it
     * too.
     */
    val companyList: LiveData<List<CompanyModel>> = internalCompanyList
    var currentCompanyLiveData: MutableLiveData<CompanyModel> = MutableLiveData()

    var currentCompany: CompanyModel? = null

    // Sum of targetValue over all companies, divided by 12 when a month is given
    fun getExpectedHours(year: Int, month: Int? = null): Double {
        // Example: targets of 1200 and 600 give 1800 for the year and 150 for any month; with no
        // list the result is 0.0.
        return (companyList.value?.sumOf { it.targetValue } ?: 0.0) / (if (month == null) 1.0 else 12.0)
    }

    // Sum of targetValue2 over all companies, divided by 12 when a month is given
    fun getExpectedAmount(year: Int, month: Int? = null): Double {
        return (companyList.value?.sumOf { it.targetValue2 } ?: 0.0) / (if (month == null) 1.0 else 12.0)
    }

}
