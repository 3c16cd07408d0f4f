/*
 * Builds MainActivity with Robolectric and checks the Hilt wiring behind it. The tests cover the
 * activity's default factory, that each view model class resolves, that two view models share
 * stored data, and that a use case held by a view model has its interceptor set. The IO scheduler
 * is replaced with a trampoline before the activity is built and reset after each test, so Rx work
 * started by saves runs on the calling thread.
 */
package it.lanvoria.android.businessmanager

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import it.lanvoria.android.businessmanager.constants.CustomerStatus
import it.lanvoria.android.businessmanager.models.CustomerModel
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel
import it.lanvoria.android.businessmanager.viewmodels.RemoteConfigViewModel
import it.lanvoria.android.businessmanager.viewmodels.UserViewModel
import it.lanvoria.android.domain.core.AbstractResultUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    init {
        // The init block comes before the activity property, and Kotlin runs initializers in
        // declaration order, so the handler is in place before setup() starts any work. JUnit
        // creates a new instance per test, so this runs again for each test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val provider = ViewModelProvider(activity)

    @Test
    fun mainActivityFactoryBuildsEveryViewModelFromTheGraph() {
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        listOf(UserViewModel::class.java, CompanyViewModel::class.java, CustomerViewModel::class.java,
            ProjectViewModel::class.java, RemoteConfigViewModel::class.java, InAppViewModel::class.java)
            .forEach { assertNotNull(provider[it]) }
        // The activity's property and the provider return one instance, so the activity and the
        // test observe the same state.
        assertSame(activity.companyViewModel, provider[CompanyViewModel::class.java])

        // Both view models reach the one Documents singleton: what one saves, the other reads.
        val companyId = UUID.randomUUID().toString()
        val customerViewModel = provider[CustomerViewModel::class.java].apply { setCompany(companyId) }
        val projectViewModel = provider[ProjectViewModel::class.java].apply { setCompany(companyId) }
        // test() subscribes at once; with the trampoline, the save completes before loadData is
        // called.
        customerViewModel.saveCustomer(CustomerModel(companyId, "", "Rossi", "", "", "", "", "", "", "",
            CustomerStatus.ACTIVE, 0.0, 0.0)).test()
        projectViewModel.loadData()
        // Runs pending main-looper tasks so that values posted to the LiveData are delivered
        // before getCustomers is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Rossi"), projectViewModel.getCustomers().value!!.map { it.name })
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun useCasesReachedThroughAViewModelHaveTheirInterceptor() {
        // Reads private fields by reflection, so renaming getCompanies or interceptor makes
        // getDeclaredField throw NoSuchFieldException. interceptor is looked up on
        // AbstractResultUseCase because getDeclaredField only sees fields declared on that exact
        // class.
        val getCompanies = CompanyViewModel::class.java.getDeclaredField("getCompanies")
            .apply { isAccessible = true }.get(provider[CompanyViewModel::class.java])
        val interceptor = AbstractResultUseCase::class.java.getDeclaredField("interceptor")
            .apply { isAccessible = true }.get(getCompanies)
        assertNotNull(interceptor)
    }
}
