/*
 * Robolectric tests of the company screens on a fresh MainActivity after startOver. One test signs
 * in as a new random user and edits the company listed as My company through the UI. It then
 * checks both what the screens show and what Firestore stores. The other test drives
 * CompanyViewModel directly to check that saving an existing company replaces it instead of adding
 * another.
 */
package it.lanvoria.android.businessmanager

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.FirebaseFirestore
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import it.lanvoria.android.data.models.BaseDataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class CompanyJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Read on the UI thread, where the activity's NavController lives; null before any destination
     * is set.
     */
    private val route get() = compose.runOnUiThread { compose.activity.navController.currentDestination?.route }

    /**
     * Presses back through the activity's dispatcher, as the system button would, then waits until
     * the route becomes expectedRoute.
     */
    private fun back(expectedRoute: String) {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.until { route == expectedRoute }
    }

    /**
     * Reads Task.result straight away, which works only if the query has already completed; the
     * user_id filter keeps other users' companies out.
     */
    private fun storedCompanies(userId: String) =
        FirebaseFirestore.getInstance().collection("company").whereEqualTo("user_id", userId).get().result.documents

    /** Opens the company row [name]; with [edit], also the edit screen (the second icon of the top bar). */
    private fun open(name: String, edit: Boolean = false) {
        compose.onNodeWithContentDescription(name).performClick()
        // This detail-screen text marks that the company screen has opened.
        compose.waitUntilShown("Expected work hours:")
        if (!edit) return
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        compose.waitUntilShown("Edit company")
    }

    @Before
    fun fresh() = startOver()

    @Test
    fun editTheCompanyFromTheManager() {
        // A random address gives a user with no earlier data, so the list shows only this user's
        // own companies.
        compose.signIn("user-${UUID.randomUUID()}@example.com")
        compose.openFromManager("Your company details")
        compose.waitUntilShown("My company")
        open("My company")
        compose.onNodeWithText("Expected work hours: 0.0").assertExists()
        // Leaving the detail screen, and then the edit screen, without saving returns to
        // companyList each time.
        back("companyList")
        open("My company", edit = true)
        back("companyList")

        open("My company", edit = true)
        // A linked map keeps this order, which the field list below matches pair by pair: Company
        // name goes with name, and Expected work amount with target_value2.
        val edits = linkedMapOf(
            "Company name" to "Acme", "Address" to "Via Roma 1", "ZIP code" to "00100", "City" to "Roma",
            "Country" to "Italy", "State" to "RM", "E-mail" to "info@acme.it", "Phone" to "061234",
            "Expected work hours" to "1600", "Expected work amount" to "90000"
        )
        edits.forEach { (label, value) -> compose.onNodeWithText(label).performScrollTo().performTextReplacement(value) }
        // Scrolled back up, where the top bar (hidden by the scroll) shows again.
        compose.onNodeWithText("Company name").performScrollTo()
        compose.onNodeWithContentDescription("Save Company").performClick()
        // The list line joins address, ZIP and city, with the country in parentheses.
        compose.waitUntilShown("Via Roma 1 - 00100 - Roma (Italy)")
        assertEquals("companyList", route)
        open("Acme")
        listOf("Via Roma 1", "00100 - Roma (RM) - Italy", "Expected work hours: 1600.0", "Expected work amount: 90000.0")
            .forEach { compose.onNodeWithText(it).assertExists() }
        back("companyList")
        back("manager")

        // single() also checks that the edit left exactly one stored company for this user.
        val stored = storedCompanies(compose.activity.companyViewModel.userId).single().data!!
        val utils = BaseDataUtils()
        val fields = listOf("name", "address", "zip", "city", "country", "state", "email", "phone", "target_value", "target_value2")
        fields.zip(edits.values.toList()).forEach { (field, value) ->
            val text = stored[field] as String
            // The stored text must differ from the typed value, while decrypting it must give that
            // value back.
            assertNotEquals(value, text)
            // Hours typed as 1600 can decrypt as 1600.0, and removeSuffix trims that to 1600; a
            // value such as 00100 has no .0 and is compared unchanged.
            assertEquals(value, utils.getDecrypted(text).removeSuffix(".0"))
        }
    }

    @Test
    fun anEditedCompanyIsUpdatedInPlace() {
        // A random user id means the model's queries find only the companies this test saves.
        val companies = ViewModelProvider(compose.activity)[CompanyViewModel::class.java]
        companies.userId = UUID.randomUUID().toString()
        // loadData starts the list before the save, so companyList picks up the new company.
        compose.runOnUiThread {
            companies.loadData()
            companies.saveCompany(companies.newCompany()).subscribe()
        }
        compose.until { companies.companyList.value?.size == 1 }
        val added = companies.companyList.value!!.single()

        // The copy keeps the id, so saving it must update the stored document rather than add one.
        compose.runOnUiThread { companies.saveCompany(added.copy(name = "Acme", targetValue = 1600.0)).subscribe() }
        compose.until { companies.companyList.value?.singleOrNull()?.name == "Acme" }
        assertEquals(added.copy(name = "Acme", targetValue = 1600.0), companies.companyList.value!!.single())
        // Firestore still holds one document, with the id from the first save.
        assertEquals(listOf(added.id), storedCompanies(companies.userId).map { it.id })
    }
}
