/*
 * Holds one company's customers for the UI and passes create, update and delete to the domain use
 * cases as Completables. setCompany must run first. Until then loadData does nothing, and
 * newCustomer and the add path of saveCustomer read the lateinit companyId. loadData fills
 * internalCustomerList on the main thread, and the lookups, selectCustomer and the two target
 * totals all read that cached list. The CRUD state is only stored and returned here.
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
import it.lanvoria.android.businessmanager.constants.CustomerStatus
import it.lanvoria.android.businessmanager.models.CustomerModel
import it.lanvoria.android.domain.usecases.AddCustomer
import it.lanvoria.android.domain.usecases.DeleteCustomer
import it.lanvoria.android.domain.usecases.GetCustomers
import it.lanvoria.android.domain.usecases.UpdateCustomer
import javax.inject.Inject
import timber.log.Timber

class CustomerViewModel @Inject constructor(
    private val getCustomers: GetCustomers,
    private val addCustomer: AddCustomer,
    private val deleteCustomer: DeleteCustomer,
    private val updateCustomer: UpdateCustomer,
) : ViewModel(), CustomerViewModelInterface {

    /**
     * Read by newCustomer and saveCustomer without a check, so calling either before setCompany
     * throws UninitializedPropertyAccessException.
     */
    lateinit var companyId: String
    var currentCustomer: CustomerModel? = null
    private var state = CrudEnum.LIST
    // The running load; a new load or clearing the view model releases it and its listener.
    private val loads = CompositeDisposable()
    /**
     * Starts as an empty list, so readers see no customers rather than null before the first load
     * finishes.
     */
    var internalCustomerList = MutableLiveData<List<CustomerModel>>(emptyList())
    val customerList: LiveData<List<CustomerModel>> = internalCustomerList
    var currentCustomerLiveData = MutableLiveData<CustomerModel>()

    override fun setCompany(companyId: String) {
        this.companyId = companyId
    }

    override fun getState(): CrudEnum {
        return state
    }

    override fun setState(state: CrudEnum) {
        this.state = state
    }

    override fun getCustomers(): LiveData<List<CustomerModel>> {
        return this.internalCustomerList
    }

    override fun saveCustomer(customerModel: CustomerModel): Completable {
        // A record built by newCustomer keeps its blank id and takes this branch. It is stamped
        // with the current companyId before going to AddCustomer. Any record with another id goes
        // to UpdateCustomer instead.
        if (customerModel.id == "") { //new customer
            customerModel.companyId = companyId
            // Each use-case result is reduced by its own toCompletable, so callers only learn of
            // completion or an error.
            return addCustomer.create(
                AddCustomer.Input(customerModel.toCustomer())
            ).flatMapCompletable {
                it.toCompletable()
            }
        }
        //update
        return updateCustomer.create(
            UpdateCustomer.Input(customerModel.toCustomer())
        ).flatMapCompletable {
            it.toCompletable()
        }
    }

    override fun deleteCustomer(customerModel: CustomerModel): Completable {
        return deleteCustomer.create(
            DeleteCustomer.Input(customerModel.toCustomer())
        ).flatMapCompletable {
            it.toCompletable()
        }
    }

    override fun newCustomer(): CustomerModel {
        return CustomerModel(
            companyId, "", "", "", "", "", "", "", "", "",
            CustomerStatus.ACTIVE,
            0.0, 0.0
        )
    }

    /**
     * Searches only the last loaded list, so an id that has not been loaded yet gives null.
     */
    fun getCustomer(customerId: String): CustomerModel? {
        return internalCustomerList.value?.find { it.id == customerId }
    }

    fun loadData() {
        // As in ProjectViewModel.loadData, nothing loads until the company is set.
        if (!this::companyId.isInitialized) return
        // Disposing the previous load first keeps a slower, older result from overwriting a newer
        // list.
        loads.clear()
        getCustomers.create(GetCustomers.Input(companyId))
            .subscribeOn(Schedulers.io())
            .map { result ->
                mutableListOf<CustomerModel>().apply {
                    // A result with null data yields an empty list, which still replaces the
                    // customers shown before.
                    result.data?.forEach {
                        add(
                            CustomerModel(
                                it,
                            )
                        )
                    }
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("...subscription result from customers")
                    internalCustomerList.value = it
                },
            ).let { loads.add(it) }
    }

    override fun onCleared() {
        loads.clear()
    }

    /**
     * An unknown id, or an id looked up before any load, falls back to a fresh customer, so the
     * editor always receives a record. postValue lets this run off the main thread.
     */
    override fun selectCustomer(id: String) {
        val customer = customerList.value?.find { customerModel -> customerModel.id == id }
            ?: newCustomer()
        currentCustomerLiveData.postValue(customer)
    }

    fun getExpectedHours(year: Int, month: Int? = null): Double {
        var targetHours = 0.0
        // Sums targetValue over active customers only. For example, active targets of 600 and 300
        // give 900, or 75 when any month is passed, since a month divides the total by 12.
        customerList.value?.filter {
            it.status == CustomerStatus.ACTIVE
        }?.forEach {
            targetHours += it.targetValue
        }
        return targetHours / if (month == null) 1.0 else 12.0
    }

    fun getExpectedAmount(year: Int, month: Int? = null): Double {
        var targetAmount = 0.0
        // Same sum over targetValue2, so a yearly 24000 becomes 2000 when a month is given.
        customerList.value?.filter {
            it.status == CustomerStatus.ACTIVE
        }?.forEach {
            targetAmount += it.targetValue2
        }
        return targetAmount / if (month == null) 1.0 else 12.0
    }
}
