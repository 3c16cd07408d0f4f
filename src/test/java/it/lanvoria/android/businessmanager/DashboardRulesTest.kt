/*
 * Checks the dashboard's numbers at the view-model level and the plan gate at the screen level.
 * The first two tests take view models from the activity's provider and point them at a random id.
 * They save data, reload, and wait for the lists to fill before comparing the computed figures.
 * The third test changes served remote config values and a purchase, and watches which message the
 * Home screen shows.
 */
package it.lanvoria.android.businessmanager

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.PlayStoreStandIn
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import it.lanvoria.android.businessmanager.constants.CustomerStatus
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.UUID

/** The figures the dashboard draws, as the view models compute them, and the plan gate on the remote flags. */
@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * MONTH is zero-based, so month runs from 1 to 12, matching the day/month/year strings built
     * below.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    private val month = Calendar.getInstance().get(Calendar.MONTH) + 1
    /**
     * A random id per test instance, set as the userId or companyId of the view models below.
     */
    private val id = UUID.randomUUID().toString()

    /**
     * Resolves T through the activity's ViewModelProvider, so it returns the same instance the
     * activity holds for that class.
     */
    private inline fun <reified T : ViewModel> viewModel() = ViewModelProvider(compose.activity)[T::class.java]

    @Before
    fun fresh() = startOver()

    @Test
    fun expectedFiguresAreTheTargetsOfTheCompaniesAndOfTheActiveCustomersAMonthBeingATwelfth() {
        val companies = viewModel<CompanyViewModel>().apply { userId = id }
        val customers = viewModel<CustomerViewModel>().apply { companyId = id }
        compose.runOnUiThread {
            companies.saveCompany(companies.newCompany().copy(targetValue = 1200.0, targetValue2 = 24000.0)).subscribe()
            companies.saveCompany(companies.newCompany().copy(targetValue = 600.0, targetValue2 = 12000.0)).subscribe()
            listOf(CustomerStatus.ACTIVE to 360.0, CustomerStatus.STAND_BY to 1.0, CustomerStatus.NOT_ACTIVE to 2.0).forEach { (status, target) ->
                customers.saveCustomer(customers.newCustomer().copy(status = status, targetValue = target, targetValue2 = target * 10)).subscribe()
            }
            // Reloads after the saves are queued; the wait below then needs two companies and
            // three customers.
            companies.loadData()
            customers.loadData()
        }
        compose.until { companies.companyList.value?.size == 2 && customers.customerList.value?.size == 3 }

        // Company figures add up both companies: 1200 + 600 = 1800 hours and 24000 + 12000 = 36000
        // a year. A month is a twelfth of that, 150 hours and 3000.
        assertEquals(listOf(1800.0, 36000.0, 150.0, 3000.0),
            listOf(companies.getExpectedHours(year), companies.getExpectedAmount(year),
                companies.getExpectedHours(year, month), companies.getExpectedAmount(year, month)))
        // Only the ACTIVE customer counts: 360 hours and 3600 a year, and 30 and 300 a month. If
        // the STAND_BY and NOT_ACTIVE targets were included, the yearly hours would be 363.
        assertEquals(listOf(360.0, 3600.0, 30.0, 300.0),
            listOf(customers.getExpectedHours(year), customers.getExpectedAmount(year),
                customers.getExpectedHours(year, month), customers.getExpectedAmount(year, month)))
    }

    @Test
    fun doneFiguresCountTheRowsOfTheYearAndMonthExpensesInTheAmountTheOthersInTheHours() {
        val projects = viewModel<ProjectViewModel>().apply { companyId = id }
        // month % 12 + 1 is the next month, wrapping December (12) to January (1) of the same
        // year, so these rows stay in the year but leave the month.
        val thisMonth = "10/$month/$year"
        val otherMonth = "10/${month % 12 + 1}/$year"
        // The same day and month a year earlier, which must count in neither figure.
        val lastYear = "10/$month/${year - 1}"
        compose.runOnUiThread {
            val row = projects.newProjectRow()
            listOf(
                row.copy(projectType = ProjectRowType.ITEM, startdatetime = thisMonth, value = 8.0, value2 = 99.0),
                row.copy(projectType = ProjectRowType.NOTE, startdatetime = thisMonth, value = 2.0),
                row.copy(projectType = ProjectRowType.EXPENSE, startdatetime = thisMonth, value = 5.0, value2 = 150.0),
                row.copy(projectType = ProjectRowType.ITEM, startdatetime = otherMonth, value = 4.0),
                row.copy(projectType = ProjectRowType.EXPENSE, startdatetime = otherMonth, value2 = 50.0),
                row.copy(projectType = ProjectRowType.ITEM, startdatetime = lastYear, value = 100.0),
                row.copy(projectType = ProjectRowType.EXPENSE, startdatetime = lastYear, value2 = 1000.0),
            ).forEach { projects.saveProjectRow(it).subscribe() }
            projects.loadData()
        }
        compose.until { projects.getProjectRowList().value?.size == 7 }

        // Hours add up value over this year's non-EXPENSE rows: 8 + 2 + 4 = 14, and 8 + 2 = 10
        // this month, leaving out the EXPENSE row's value of 5. Amounts add up value2 over EXPENSE
        // rows only: 150 + 50 = 200, and 150 this month, leaving out the ITEM's 99. The last-year
        // rows, 100 and 1000, count nowhere.
        assertEquals(listOf(14.0, 200.0, 10.0, 150.0),
            listOf(projects.getTotalHours(year), projects.getTotalAmount(year),
                projects.getTotalHours(year, month), projects.getTotalAmount(year, month)))
    }

    @Test
    fun theChartsNeedTheRemoteFlagOfTheUsersPlan() {
        val maintenance = "The service is under maintenance"
        val charts = "Enter your company's expected work"
        // The free flag is served as false before sign-in, so a user with no plan lands on the
        // maintenance message and sees no charts.
        Firebase.remoteConfig.setServedValue("firestore_free_available", "false")
        compose.signIn("user-${UUID.randomUUID()}@example.com")
        compose.waitUntilShown(maintenance)
        compose.onNodeWithText(charts, substring = true).assertDoesNotExist()

        // A smart subscriber is served by the smart flag, whatever the free one says.
        PlayStoreStandIn.addSubscription("smart_base", "Smart", "Smart plan")
        PlayStoreStandIn.addPurchase(listOf("smart_base"))
        // Tapping Home again after the purchase shows the prompt for expected work, with no
        // maintenance message.
        compose.onNodeWithText("Home").performClick()
        compose.waitUntilShown(charts)
        compose.onNodeWithText(maintenance, substring = true).assertDoesNotExist()

        // With the flags swapped, free true and smart false, the subscriber gets the maintenance
        // message again, so the gate follows the plan's own flag.
        Firebase.remoteConfig.setServedValue("firestore_free_available", "true")
        Firebase.remoteConfig.setServedValue("firestore_smart_available", "false")
        compose.onNodeWithText("Home").performClick()
        compose.waitUntilShown(maintenance)
    }
}
