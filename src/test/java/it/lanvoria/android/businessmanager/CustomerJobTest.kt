/*
 * Robolectric tests of the customer screens on a 400 by 1400dp display, with FirebaseAnalytics
 * shadowed by RecordedAnalytics so logged events can be checked. Each test starts from startOver
 * and an empty event list, then signs in as a fresh random user and opens the customer list from
 * the manager. Together they cover the add, view, edit and delete flow with its mail and dial
 * intents, and a save the store rejects. They also cover listener release on reload and the
 * six-customer limit of the free licence, with and without a purchase.
 */
package it.lanvoria.android.businessmanager

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.android.billingclient.api.PlayStoreStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Keeps the events the app logs: the real analytics collects nothing under Robolectric. */
@Implements(FirebaseAnalytics::class)
class RecordedAnalytics {
    /**
     * Robolectric sends every FirebaseAnalytics.logEvent call here instead of the real method, so
     * tests can read the name and parameters.
     */
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        /**
         * Lives in the companion, so it outlives each test instance and must be cleared before
         * every test.
         */
        val events = mutableListOf<Pair<String, Bundle?>>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp", shadows = [RecordedAnalytics::class])
class CustomerJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun fresh() {
        startOver()
        // Cleared after startOver, so events.last() in a test reads an event that test caused.
        RecordedAnalytics.events.clear()
    }

    private fun signInAndOpenCustomers() {
        compose.signIn("customer-${UUID.randomUUID()}@example.com")
        compose.openFromManager("Your customers")
    }

    /**
     * The Add customer button marks the list screen; this waits up to 10 seconds for it.
     */
    private fun waitForTheList() =
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Add customer").fetchSemanticsNodes().isNotEmpty() }

    /** Typing scrolls the top bar away; a swipe down on the form brings it back before Save. */
    private fun save() {
        compose.onNodeWithText("Name").performTouchInput { swipeDown() }
        compose.onNodeWithContentDescription("Save").performClick()
        waitForTheList()
    }

    private fun sixCustomers() {
        signInAndOpenCustomers()
        val model = compose.activity.customerViewModel
        // Six saves go straight through the model, named C0 to C5 by the repeat index, and bypass
        // the form; C5 appearing is taken as all six being listed.
        compose.runOnUiThread { repeat(6) { model.saveCustomer(model.newCustomer().apply { name = "C$it" }).subscribe() } }
        compose.waitUntilShown("C5")
    }

    @Test
    fun addOpenEditAndDeleteACustomer() {
        signInAndOpenCustomers()
        // The empty-list prompt, shown while the new user has no customers.
        compose.waitUntilShown("Tap here to add you first customer.")
        compose.onNodeWithText("Tap here to add you first customer.").performClick()
        compose.waitUntilShown("Customer edit")
        listOf("Name" to "Acme", "Address" to "Via Roma 1", "ZIP" to "00100", "City" to "Roma", "Country" to "IT",
            "State" to "RM", "Email" to "acme@example.com", "Phone" to "+39061234").forEach { (label, value) ->
            compose.onNodeWithText(label).performTextInput(value)
        }
        // Picks the second radio button, the state the detail screen later shows as STAND BY.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performClick()
        // Replacement clears what the field already holds before writing the number.
        compose.onNodeWithText("Target Value").performTextReplacement("100")
        compose.onNodeWithText("Target Value 2").performTextReplacement("5000")
        save()
        // The list line joins address, ZIP and city, with the country in parentheses.
        compose.onNodeWithText("Via Roma 1 - 00100 - Roma (IT)", substring = true).performClick()
        compose.waitUntilShown("Dettaglio cliente")
        // The detail reorders the same data as ZIP - city (state) - country, and Target Value 2
        // appears as the expected work amount 5000.0.
        compose.onNodeWithText("00100 - Roma (RM) - IT").assertExists()
        compose.onNodeWithText("Expected work amount: 5000.0").assertExists()
        compose.onNodeWithText("STAND BY").assertExists()

        compose.onNodeWithText("Email: acme@example.com").performClick()
        // Tapping the email starts a chooser whose wrapped ACTION_SEND intent carries the address
        // as the only EXTRA_EMAIL entry.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("acme@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        compose.onNodeWithText("Tel.:+39061234").performClick()
        // The phone line opens the dialler with a tel: URI, without placing a call.
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+39061234", dial.dataString)

        // Back from the customer screen returns to the list (CustomerBack).
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForTheList()
        compose.onNodeWithText("Acme", substring = true).performClick()
        compose.waitUntilShown("Dettaglio cliente")
        // The second Localized description icon on the detail screen opens the edit form.
        compose.onAllNodesWithContentDescription("Localized description")[1].performClick()
        compose.waitUntilShown("Customer edit")
        compose.onNodeWithText("Acme").performTextReplacement("Acme Srl")
        save()
        // A single line with the unchanged address after the rename shows the edit replaced the
        // customer rather than adding one.
        compose.onAllNodesWithText("Via Roma 1 - 00100 - Roma (IT)").assertCountEquals(1)
        compose.onNodeWithText("Acme Srl", substring = true).performClick()
        compose.waitUntilShown("Dettaglio cliente")
        compose.onAllNodesWithContentDescription("Localized description")[1].performClick()
        compose.waitUntilShown("Customer edit")
        // Deleting from the edit form returns to the empty-list prompt.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntilShown("Tap here to add you first customer.")
    }

    @Test
    fun aSaveThatTheStoreRefusesStaysOnTheFormAndSaysSo() {
        signInAndOpenCustomers()
        val model = compose.activity.customerViewModel
        // Created through the model so the test can reach the edit form of a customer with a known
        // name.
        compose.runOnUiThread { model.saveCustomer(model.newCustomer().apply { name = "Gone" }).subscribe() }
        compose.waitUntilShown("Gone")
        compose.onNodeWithText("Gone", substring = true).performClick()
        compose.waitUntilShown("Dettaglio cliente")
        compose.onAllNodesWithContentDescription("Localized description")[1].performClick()
        compose.waitUntilShown("Customer edit")
        // Another device deletes the customer while this one edits it, so the update finds no document.
        FirebaseFirestore.getInstance().collection("customer").document(model.customerList.value!!.single().id).delete()
        compose.onNodeWithText("Gone").performTextReplacement("Renamed")
        compose.onNodeWithText("Name").performTouchInput { swipeDown() }
        compose.onNodeWithContentDescription("Save").performClick()
        // The failed update shows a Save customer error toast; the test waits until it is the
        // latest one.
        compose.until { ShadowToast.getTextOfLatestToast() == "Save customer error" }
        // The form stays open with the typed Renamed text, so nothing the user entered is lost.
        compose.onNodeWithText("Customer edit").assertExists()
        compose.onNodeWithText("Renamed").assertExists()
    }

    @Test
    fun reopeningTheListReleasesTheListenersOfThePreviousLoad() {
        signInAndOpenCustomers()
        waitForTheList()
        // Baseline listener count on the customer collection after the first load.
        val listeners = FirebaseFirestore.getInstance().listenerCount("customer")
        // Two rounds of back and reopen; if each reload left its listeners in place, the count
        // would grow by one load's worth per round.
        repeat(2) {
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntilShown("Your customers")
            compose.onNodeWithText("Your customers", substring = true).performClick()
            waitForTheList()
        }
        assertEquals(listeners, FirebaseFirestore.getInstance().listenerCount("customer"))
    }

    @Test
    fun sixCustomersOnTheFreeLicenceBlockTheSeventh() {
        // Six customers exist before the add tap, so this user on the free licence is at its
        // limit.
        sixCustomers()
        compose.onNodeWithContentDescription("Add customer").performClick()
        compose.waitUntilShown("License limit reached")
        // The blocked add logs limit_license_customers, with the limit 6 under the Limit key.
        val (event, params) = RecordedAnalytics.events.last()
        assertEquals("limit_license_customers", event)
        assertEquals(6, params!!.getInt("Limit"))
        // Cancel only closes the dialog; tapping Add customer again and then Options leads to the
        // Extend License screen.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("License limit reached").assertDoesNotExist()
        compose.onNodeWithContentDescription("Add customer").performClick()
        compose.onNodeWithText("Options").performClick()
        compose.waitUntilShown("Extend License")
    }

    @Test
    fun aSmartPurchaseAllowsASeventhCustomer() {
        // Recorded before sixCustomers signs in, this smart_base purchase lets the seventh add
        // open the form.
        PlayStoreStandIn.addPurchase(listOf("smart_base"))
        sixCustomers()
        compose.onNodeWithContentDescription("Add customer").performClick()
        compose.waitUntilShown("Customer edit")
        compose.onNodeWithText("Name").performTextInput("C6")
        save()
        // Seven customers in the model's list show the seventh save went through.
        compose.waitUntil(10_000) { compose.activity.customerViewModel.customerList.value!!.size == 7 }
    }
}
