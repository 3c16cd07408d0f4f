/*
 * Runs the app's reports end to end under Robolectric. Two projects are stored through the project
 * view model, with rows dated today, another day this month, another month this year and last
 * year. The yearly, monthly and daily reports must each show the sums of their own period only. A
 * second test checks the period predicates directly on the same date strings. The dates are taken
 * from the clock once per test instance, and each test starts from startOver().
 */
package it.lanvoria.android.businessmanager

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.businessmanager.constants.ProjectRowType.EXPENSE
import it.lanvoria.android.businessmanager.constants.ProjectRowType.ITEM
import it.lanvoria.android.businessmanager.constants.ProjectRowType.NOTE
import it.lanvoria.android.businessmanager.models.ProjectRowModel
import it.lanvoria.android.businessmanager.screen.isCurrentDay
import it.lanvoria.android.businessmanager.screen.isCurrentMonth
import it.lanvoria.android.businessmanager.screen.isCurrentYear
import it.lanvoria.android.businessmanager.utils.formatDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ReportsJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val now = Calendar.getInstance()
    private val day = now.get(Calendar.DAY_OF_MONTH)
    /**
     * Calendar.MONTH is zero-based (0 is January), and it is passed to formatDate unchanged.
     */
    private val month = now.get(Calendar.MONTH)
    private val year = now.get(Calendar.YEAR)

    // Stored as the date picker stores them ("d/M/yyyy").
    private val today = formatDate(day, month, year)
    /**
     * This is day 1, or day 2 when today is the 1st, so the date stays in this month but is never
     * today: on the 15th it is the 1st, and on the 1st it is the 2nd.
     */
    private val otherDayThisMonth = formatDate(if (day == 1) 2 else 1, month, year)
    /**
     * This is the 1st of January, or of February when the current month is January, so the date is
     * in this year but never in this month.
     */
    private val otherMonthThisYear = formatDate(1, if (month == 0) 1 else 0, year)
    private val lastYear = formatDate(day, month, year - 1)

    @Before
    fun fresh() = startOver()

    /**
     * Matches only the whole text, where waitUntilShown matches substrings by default.
     */
    private fun shown(text: String) = compose.waitUntilShown(text, substring = false)

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** Stores a project and its rows through the app's view model, the rows as the row screen saves them. */
    private fun project(name: String, vararg rows: Triple<ProjectRowType, String, Double>) {
        val projects = compose.activity.projectViewModel
        // subscribe() starts the save, but its answer arrives later on the main looper, so the
        // next line waits for the name to appear in the list.
        compose.runOnUiThread { projects.saveProject(projects.newProject().apply { this.name = name }).subscribe() }
        compose.until { projects.getProjectList().value.orEmpty().any { it.name == name } }
        compose.runOnUiThread {
            // The rows are built with empty ids, and the wait below counts the current project's
            // rows, so the project must be selected before they are saved.
            projects.selectProject(projects.getProjectList().value!!.first { it.name == name }.id)
            // A row's value is its effort, and ten times it is its amount, as the report figures
            // expect: effort 13.00 goes with amount 130.00.
            rows.forEach { (type, date, value) ->
                projects.saveProjectRow(ProjectRowModel("", "", type, "", date, date, "row", "", value, value * 10, false)).subscribe()
            }
        }
        compose.until { projects.getProjectRowList().value.orEmpty().count { it.projectId == projects.currentProject?.id } == rows.size }
    }

    /** Opens a report from the report list and checks the figures of its cards. */
    private fun report(title: String, vararg lines: String) {
        shown(title)
        compose.onNodeWithText(title).performClick()
        shown("Total")
        // Each figure must match exactly one node by its whole text, so "Effort:2.00" does not
        // count "Expense Effort:2.00", and a figure shown on two cards fails.
        lines.forEach { compose.onAllNodesWithText(it).fetchSemanticsNodes().let { nodes -> assertEquals(it, 1, nodes.size) } }
    }

    @Test
    fun yearMonthAndDayReportsSumTheirPeriod() {
        // A fresh address gives a new user and company on each run, because startOver signs out
        // but leaves the stored Firestore data as it is.
        compose.signIn("user-${UUID.randomUUID()}@example.com")
        // Reading companyId can throw until the company has loaded, so the wait polls until it no
        // longer does.
        compose.until { runCatching { compose.activity.projectViewModel.companyId }.isSuccess }
        project(
            "Alpha",
            Triple(ITEM, today, 1.0), Triple(EXPENSE, today, 2.0), Triple(NOTE, today, 64.0),
            Triple(ITEM, otherDayThisMonth, 4.0), Triple(ITEM, otherMonthThisYear, 8.0), Triple(ITEM, lastYear, 16.0)
        )
        project("Beta", Triple(ITEM, today, 32.0))

        compose.onNodeWithText("Reports").performClick()

        // Alpha's card, Beta's card, then the Total card.
        report("Yearly report", "Effort:13.00", "Amount:130.00", "Effort:45.00", "Amount:450.00", "Effort:32.00")
        // The yearly sums: Alpha's items 1+4+8 give 13, while the note (64) and last year's item
        // (16) are left out. Beta gives 32, and the total is 45. Alpha's 2.00 expense is shown
        // apart, on its own card and on the Total card.
        compose.onAllNodesWithText("Expense Effort:2.00").fetchSemanticsNodes().let { assertEquals(2, it.size) }
        back()
        // This month Alpha has 1+4=5, and with Beta's 32 the total is 37. Today Alpha has only 1,
        // so the daily total is 33.
        report("Monthly report", "Effort:5.00", "Amount:50.00", "Effort:37.00", "Amount:370.00", "Effort:32.00")
        // This taps the toolbar back icon, where back() uses the system back; both return to the
        // report list.
        compose.onNodeWithContentDescription("back").performClick()
        report("Daily report", "Effort:1.00", "Amount:10.00", "Effort:33.00", "Amount:330.00", "Effort:32.00")
        compose.onAllNodesWithText("Expense Amount:20.00").fetchSemanticsNodes().let { assertEquals(2, it.size) }
        back()
        shown("Yearly report")
        back()
        compose.until { compose.activity.navController.currentDestination?.route == "choose" }
    }

    @Test
    fun periodRulesOnStoredDates() {
        // Each list gives membership of the current year, month and day, in that order; today is
        // in all three.
        assertEquals(listOf(true, true, true), listOf(isCurrentYear(today), isCurrentMonth(today), isCurrentDay(today)))
        assertEquals(listOf(true, true, false), listOf(isCurrentYear(otherDayThisMonth), isCurrentMonth(otherDayThisMonth), isCurrentDay(otherDayThisMonth)))
        assertEquals(listOf(true, false, false), listOf(isCurrentYear(otherMonthThisYear), isCurrentMonth(otherMonthThisYear), isCurrentDay(otherMonthThisYear)))
        // Today's day and month of last year is in no current period.
        assertEquals(listOf(false, false, false), listOf(isCurrentYear(lastYear), isCurrentMonth(lastYear), isCurrentDay(lastYear)))
        // A date that does not parse is in none either.
        assertEquals(listOf(false, false, false), listOf(isCurrentYear(""), isCurrentMonth("not a date"), isCurrentDay("")))
    }
}
