/*
 * Checks project rows through the UI and at the storage level. A project with targets of 40 hours
 * and 1000 is stored through the view model and opened. Rows are then added, edited and deleted on
 * its screen, and the progress against those targets is read back. A last test saves rows straight
 * through the view model and reads the project_rows collection from Firestore to see which company
 * and project ids are written.
 */
package it.lanvoria.android.businessmanager

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.firestore.FirebaseFirestore
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.businessmanager.models.ProjectRowModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ProjectRowsJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Matches radio buttons by their semantics role; row types are picked by index among these.
     */
    private val radio = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton)

    @Before
    fun fresh() = startOver()

    /** Stores a project through the app's view model and opens it as the project list does. */
    private fun openProject(name: String) {
        val projects = compose.activity.projectViewModel
        // Waits until reading companyId no longer throws, which is when sign-in has set it.
        compose.until { runCatching { projects.companyId }.isSuccess }
        // The targets of 40 hours and 1000 are the bases for the 25.00% and 40.00% checked at the
        // end.
        compose.runOnUiThread { projects.saveProject(projects.newProject().apply { this.name = name; targetValue = 40.0; targetValue2 = 1000.0 }).subscribe() }
        compose.until { projects.getProjectList().value.orEmpty().any { it.name == name } }
        compose.runOnUiThread {
            // The project is selected before navigating so that the project screen opens on it.
            projects.selectProject(projects.getProjectList().value!!.first { it.name == name }.id)
            compose.activity.navController.navigate("project")
        }
        compose.waitUntilShown("Project details")
    }

    /** Opens the field's date picker and confirms the date it offers (today). */
    private fun pickToday(field: String) {
        compose.onNodeWithText(field).performClick()
        // Lets the dialog open before it is fetched; the second wait lets the chosen date reach
        // the field after the click.
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    /** The top bar may have scrolled away (enterAlways), so Done is tapped through its click action. */
    private fun done() {
        compose.onAllNodesWithContentDescription("Done")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntilShown("Project Rows")
    }

    /** Fills the open row screen; [type] is the radio index (0 NOTE, 1 EXPENSE, 2 ITEM). */
    private fun fillRow(name: String, type: Int, value: String, value2: String) {
        // Waits for the row form. The type is chosen before Value is typed, because the NOTE
        // choice removes that field.
        compose.waitUntilShown("Start Date")
        compose.onNodeWithText("Name").performTextReplacement(name)
        compose.onNodeWithText("Description").performTextReplacement("$name notes")
        pickToday("Start Date")
        pickToday("End Date")
        compose.onAllNodes(radio)[type].performClick()
        compose.onNodeWithText("Value").performTextReplacement(value)
        compose.onNodeWithText("Value 2").performTextReplacement(value2)
        done()
    }

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun addEditAndDeleteRowsOfAProject() {
        compose.signIn("user-${UUID.randomUUID()}@example.com")
        openProject("Website")

        // Expands the one node that offers an expand action, which makes the CreateProjectRow
        // control reachable.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.Expand)).performSemanticsAction(SemanticsActions.Expand)
        compose.onNodeWithContentDescription("CreateProjectRow").performClick()
        fillRow("Design", 2, "8", "400")
        compose.waitUntilShown("Design notes")
        // The ITEM row's value2 is shown with two decimals.
        compose.onNodeWithText("400.00").assertExists()

        // This opens a blank row form, which is why the previous row's notes are gone.
        compose.onNodeWithContentDescription("Localized description").performClick()
        compose.waitUntilShown("Start Date")
        compose.onNodeWithText("Design notes").assertDoesNotExist()
        // Choosing EXPENSE shows the Value field, and choosing NOTE hides it.
        compose.onAllNodes(radio)[1].performClick()
        compose.onNodeWithText("Value").assertExists()
        compose.onAllNodes(radio)[0].performClick()
        compose.onNodeWithText("Value").assertDoesNotExist()
        fillRow("Hosting", 1, "1", "30")
        compose.waitUntilShown("Hosting")
        compose.onNodeWithText("Design").assertExists()

        compose.onNodeWithText("Design").performClick()
        compose.waitUntilShown("Design notes")
        compose.onNodeWithText("Value").performTextReplacement("10")
        done()
        // A single Design node after the edit shows the row was updated, not added again.
        compose.waitUntilShown("10")
        assertEquals(1, compose.onAllNodesWithText("Design").fetchSemanticsNodes().size)

        compose.onNodeWithText("Hosting").performClick()
        compose.waitUntilShown("Hosting notes")
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntilShown("Project Rows")
        // The deleted row's text must disappear while Design stays.
        compose.until { compose.onAllNodesWithText("Hosting").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Design").assertExists()

        back()
        // Progress comes from the remaining ITEM row: 10 done of 40 expected hours is 25.00%, and
        // its value2 of 400 against the 1000 target is 40.00%.
        compose.waitUntilShown("the done are 10. The progress is 25.00%")
        compose.onNodeWithText("the current amount is 400.00. The progress is 40.00%", substring = true).assertExists()
        back()
        compose.waitForIdle()
        // The second back press leaves the project for the list.
        assertEquals("projectList", compose.activity.navController.currentDestination?.route)
        // The dashboard's figures: hours from the ITEM row's value, amounts from EXPENSE rows only.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // pickToday dated the rows today, so the current year holds them; the amount is 0.0
        // because the only EXPENSE row was deleted.
        assertEquals(10.0, compose.activity.projectViewModel.getTotalHours(year), 0.0)
        assertEquals(0.0, compose.activity.projectViewModel.getTotalAmount(year), 0.0)
    }

    @Test
    fun newRowsTakeTheCompanyAndTheCurrentProject() {
        val projects = compose.activity.projectViewModel
        // This test does no sign-in: the company and current project are set directly on the view
        // model.
        projects.companyId = "company-${UUID.randomUUID()}"
        projects.currentProject = projects.newProject().apply { id = "project-1" }
        // The row carries other ids; after the save, it must be found under this company and with
        // project-1.
        val row = ProjectRowModel("other", "other", ProjectRowType.ITEM, "", "1/1/2024", "", "Row", "", 1.0, 2.0, false)
        compose.runOnUiThread { projects.saveProjectRow(row).subscribe() }
        compose.waitForIdle()

        // Reads the stored row by company_id; single() also fails if a save created a second
        // document.
        val stored = { FirebaseFirestore.getInstance().collection("project_rows")
            .whereEqualTo("company_id", projects.companyId).get().result.documents.single() }
        assertEquals("project-1", stored().data!!["project_id"])

        // An existing row is updated as it is.
        compose.runOnUiThread { projects.saveProjectRow(row.copy(id = stored().id, projectId = "other")).subscribe() }
        compose.waitForIdle()
        assertEquals("other", stored().data!!["project_id"])
    }
}
