/*
 * Walks the project screens as a user would. A customer is created first, then a project is added
 * for it with dates, figures and a status, and its detail screen is checked. The project is then
 * renamed and deleted. A second test fills the free licence with six projects through the view
 * models and checks that adding a seventh shows the limit and logs an analytics event.
 * RecordedAnalytics is installed as a shadow and its events are cleared before each test, so the
 * last event read belongs to the current test.
 */
package it.lanvoria.android.businessmanager

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp", shadows = [RecordedAnalytics::class])
class ProjectJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun fresh() {
        startOver()
        RecordedAnalytics.events.clear()
    }

    private fun signInAndOpenProjects() {
        compose.signIn("project-${UUID.randomUUID()}@example.com")
        compose.openFromManager("Your projects")
    }

    /**
     * Returns once the Add project button exists, waiting up to 10 seconds; that button marks the
     * list screen as shown.
     */
    private fun waitForTheList() =
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Add project").fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the field, takes the date dialog it opened, and confirms a set date. Months are
     * zero-based in DatePickerDialog, so (2024, 2, 5) means 5 March 2024.
     */
    private fun pickDate(field: String, year: Int, month: Int, day: Int) {
        compose.onNodeWithText(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Typing scrolls the top bar away; a swipe down on the form brings it back before Done. */
    private fun done() {
        compose.onNodeWithText("Nome").performTouchInput { swipeDown() }
        compose.onNodeWithContentDescription("Salva modifica").performClick()
        waitForTheList()
    }

    @Test
    fun addWithAChosenCustomerEditAndDeleteAProject() {
        signInAndOpenProjects()
        // A fresh user has no customers, so the empty prompt leads to creating a customer before a
        // project can have one.
        compose.waitUntilShown("Tap here to add you first customer.")
        compose.onNodeWithText("Tap here to add you first customer.").performClick()
        compose.waitUntilShown("Customer edit")
        compose.onNodeWithText("Name").performTextInput("Acme")
        // The swipe brings the top bar back, as in done(), so that Save can be clicked.
        compose.onNodeWithText("Name").performTouchInput { swipeDown() }
        compose.onNodeWithContentDescription("Save").performClick()
        // The Add customer button marks the customer list as shown.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Add customer").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Projects").performClick()
        compose.waitUntilShown("Tap here to add you first project.")
        compose.onNodeWithText("Tap here to add you first project.").performClick()
        compose.waitUntilShown("Progetto")
        compose.onNodeWithText("Cliente").performClick()
        compose.waitUntilShown("Seleziona il cliente")
        // Back from the customer search returns to the edit (CustomerSearchBack).
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntilShown("Progetto")
        compose.onNodeWithText("Cliente").performClick()
        compose.waitUntilShown("Seleziona il cliente")
        // Picking Acme in the search returns to the edit screen with the customer filled in.
        compose.onNodeWithText("Acme", substring = true).performClick()
        compose.waitUntilShown("Progetto")
        compose.onNodeWithText("Acme").assertExists()
        compose.onNodeWithText("Nome").performTextInput("Website")
        compose.onNodeWithText("Descrizione").performTextInput("New site")
        // Worked dates: months 2 and 5 are March and June, shown below as From: 5/3/2024 and To:
        // 30/6/2024.
        pickDate("Data inizio", 2024, 2, 5)
        pickDate("Data fine", 2024, 5, 30)
        compose.onNodeWithText("Risorse Stimate").performTextInput("3 people")
        // performTextReplacement replaces whatever the field holds, so 120 and 9000 are the exact
        // values; 120 becomes the expected hours checked below.
        compose.onNodeWithText("Valore").performTextReplacement("120")
        compose.onNodeWithText("Offerta").performTextReplacement("9000")
        // The second radio button sets the status that the detail screen shows as STAND BY.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performClick()
        done()
        compose.onNodeWithText("Acme").assertExists()
        compose.onNodeWithText("Website", substring = true).performClick()
        compose.waitUntilShown("Effort")
        // With no rows yet, done hours are 0 and progress is 0.00% of the 120 expected.
        listOf("Acme", "Website", "New site", "From: 5/3/2024", "To: 30/6/2024", "Effort: 3 people", "Status: STAND BY",
            "The expected hours for this project are: 120, the done are 0. The progress is 0.00%")
            .forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithContentDescription("ProjectEdit").performClick()
        compose.waitUntilShown("Progetto")
        compose.onNodeWithText("Website").performTextReplacement("Website v2")
        done()
        // Text matching is exact by default, so the old name must be gone while Website v2 stays,
        // which shows the edit replaced the project rather than adding one.
        compose.onNodeWithText("Website").assertDoesNotExist()
        compose.onNodeWithText("Website v2", substring = true).performClick()
        compose.waitUntilShown("Effort")
        compose.onNodeWithContentDescription("ProjectEdit").performClick()
        compose.waitUntilShown("Progetto")
        // Deleting the only project returns to the empty prompt.
        compose.onNodeWithContentDescription("Elimina").performClick()
        compose.waitUntilShown("Tap here to add you first project.")
    }

    @Test
    fun sixProjectsOnTheFreeLicenceBlockTheSeventh() {
        signInAndOpenProjects()
        // These are the view models the screens use, so saves made here show up in the open list.
        val customers = compose.activity.customerViewModel
        val projects = compose.activity.projectViewModel
        compose.runOnUiThread {
            customers.saveCustomer(customers.newCustomer().apply { name = "Acme" }).subscribe()
            // Six projects named P0 to P5 fill the free licence, which the limit check below
            // expects to be 6.
            repeat(6) { projects.saveProject(projects.newProject().apply { name = "P$it" }).subscribe() }
        }
        // Waiting for P5 makes sure the saves reached the list before the add button is tried.
        compose.waitUntilShown("P5")
        compose.onNodeWithContentDescription("Add project").performClick()
        compose.waitUntilShown("License limit reached")
        // The last recorded event must be the limit event with a Limit parameter of 6; params is
        // nullable, hence the !!.
        val (event, params) = RecordedAnalytics.events.last()
        assertEquals("limit_license_projects", event)
        assertEquals(6, params!!.getInt("Limit"))
    }
}
