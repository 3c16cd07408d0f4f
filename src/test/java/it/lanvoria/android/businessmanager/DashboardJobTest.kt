/*
 * Drives the signed-in dashboard end to end. Targets and project rows are saved straight through
 * the activity's view models, and the figures drawn from them are checked on screen. Then every
 * way out of the dashboard is tapped and followed back. Navigation is observed through the
 * NavController's current route, read on the UI thread, and each tap or back press is paired with
 * a wait for the route it must reach before the next step runs.
 */
package it.lanvoria.android.businessmanager

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.children
import com.google.android.gms.ads.AdView
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Read inside runOnUiThread and returned from it, so each check sees the NavController's
     * destination as the main thread holds it; the value is null while no destination is set.
     */
    private val route get() = compose.runOnUiThread { compose.activity.navController.currentDestination?.route }

    /**
     * Counts AdView instances by recursion over the view tree. An AdView counts one without
     * looking inside it, a ViewGroup adds up its children, and any other view counts zero; the
     * dashboard check expects exactly one.
     */
    private fun adViews(view: View = compose.activity.window.decorView): Int =
        if (view is AdView) 1 else (view as? ViewGroup)?.children?.sumOf { adViews(it) } ?: 0

    /**
     * Clicks the node with the given content description, then holds the test until the route is
     * the expected one, so the next step acts on the new screen.
     */
    private fun tap(description: String, expectedRoute: String) {
        compose.onNodeWithContentDescription(description).performClick()
        compose.until { route == expectedRoute }
    }

    /**
     * The back press is dispatched on the UI thread, then the test waits for the expected route.
     */
    private fun back(expectedRoute: String) {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.until { route == expectedRoute }
    }

    @Before
    fun fresh() = startOver()

    @Test
    fun figuresOfTargetsAndRowsThenEveryWayOut() {
        compose.signIn("user-${UUID.randomUUID()}@example.com")
        compose.waitUntilShown("Enter your company's expected work")
        // With no targets saved yet, no This year entry is drawn, and the prompt to enter expected
        // work shows instead.
        compose.onNodeWithText("This year").assertDoesNotExist()
        assertEquals(1, adViews())

        val a = compose.activity
        val now = Calendar.getInstance()
        val today = SimpleDateFormat("dd/MM/yyyy").format(now.time)
        // A day in the next month of the same year. MONTH is zero-based, so in March (2) this
        // gives 15/4/yyyy, and in December (11) it wraps to 15/1/yyyy, still this year. That keeps
        // the row in the yearly figures but out of the monthly ones.
        val otherMonth = "15/${(now.get(Calendar.MONTH) + 1) % 12 + 1}/${now.get(Calendar.YEAR)}"
        // Exactly one company must be listed before single() below can pick it.
        compose.until { a.companyViewModel.companyList.value?.size == 1 }
        compose.runOnUiThread {
            val company = a.companyViewModel.companyList.value!!.single()
            // copy keeps every other field of the listed company, so the save sets its targets to
            // 1200 hours and 24000 a year.
            a.companyViewModel.saveCompany(company.copy(targetValue = 1200.0, targetValue2 = 24000.0)).subscribe()
            a.customerViewModel.saveCustomer(a.customerViewModel.newCustomer().copy(name = "Rossi", targetValue = 600.0, targetValue2 = 12000.0)).subscribe()
            val row = a.projectViewModel.newProjectRow()
            a.projectViewModel.saveProjectRow(row.copy(projectType = ProjectRowType.ITEM, startdatetime = today, value = 8.0)).subscribe()
            a.projectViewModel.saveProjectRow(row.copy(projectType = ProjectRowType.ITEM, startdatetime = otherMonth, value = 4.0)).subscribe()
            a.projectViewModel.saveProjectRow(row.copy(projectType = ProjectRowType.EXPENSE, startdatetime = today, value2 = 150.0)).subscribe()
        }
        // The expected-hours check shows the company save itself has landed, not only that the
        // lists are filled.
        compose.until {
            a.customerViewModel.customerList.value?.size == 1 && a.projectViewModel.getProjectRowList().value?.size == 3 &&
                a.companyViewModel.getExpectedHours(now.get(Calendar.YEAR)) == 1200.0
        }
        compose.onNodeWithText("Home").performClick()
        // Worked figures from the customer's targets and the rows: 600 hours and 12000.00 a year,
        // and a twelfth per month, 50 and 1000.00. Done hours are 12 for the year (8 today plus 4
        // next month) and 8 for the month.
        compose.waitUntilShown("Hours: 600")
        listOf("Amount: 12000.00", "Hours: 50", "Amount: 1000.00", "Hours: 12", "Hours: 8")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // The single EXPENSE row of 150 falls in both the year and the month, so its amount is
        // drawn twice. The unmerged tree is searched so that both text nodes are counted.
        compose.onAllNodesWithText("Amount: 150.00", useUnmergedTree = true).assertCountEquals(2)

        // Two This year entries exist, one per chart row; each must lead to the project list, and
        // Home returns to the dashboard before the next one is tried.
        for (chartRow in 0..1) {
            compose.onAllNodesWithText("This year")[chartRow].performScrollTo().performClick()
            compose.until { route == "projectList" }
            tap("Home", "choose")
        }
        mapOf("Reports" to "reportList", "Settings" to "settings", "About us" to "about_us", "logout" to "logout")
            .forEach { (item, target) ->
                tap(item, target)
                // Each destination is left by popping the back stack directly rather than by a
                // back press, then the dashboard route must be current again.
                compose.runOnUiThread { a.navController.popBackStack() }
                compose.until { route == "choose" }
            }
        // A back press on the dashboard itself must leave it in place without finishing the
        // activity.
        back("choose")
        assertFalse(a.isFinishing)

        tap("Manager", "manager")
        // Each Manager row is matched by substring, opened, and left with a back press that must
        // return to the manager screen.
        mapOf("Your company details" to "companyList", "Your customers" to "customerList", "Your projects" to "projectList")
            .forEach { (row, target) ->
                compose.onNodeWithText(row, substring = true).performClick()
                compose.until { route == target }
                back("manager")
            }
        back("choose")
    }
}
