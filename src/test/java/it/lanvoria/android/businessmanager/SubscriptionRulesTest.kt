/*
 * Checks which purchases count as the active subscription, and how the kind of purchase decides
 * whether more than twenty customers and projects may be added. One test reads InAppViewModel
 * directly over a fresh BillingClient. The other signs in, stores twenty of each, and taps the add
 * icons under several store contents, telling the licence dialog from the editor. PlayStoreStandIn
 * is reset between cases, so each case sees only its own purchases.
 */
package it.lanvoria.android.businessmanager

import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase.PurchaseState
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** Which purchases make a subscription active, and which product sets the customer and project limit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SubscriptionRulesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun fresh() = startOver()

    private fun offer(id: String) =
        PlayStoreStandIn.addSubscription(id, id, "$id plan", SubscriptionOfferDetails(id, PricingPhase("2,90 €", "P1M")))

    private fun activeSubscription(): String? {
        // A new view model on each call reads the store as it is now, not an answer kept by an
        // earlier one.
        val model = InAppViewModel(BillingClient.newBuilder(ApplicationProvider.getApplicationContext()).build())
        model.getPurchase()
        // Runs whatever the view model posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        return model.getActiveSubscription()?.productId
    }

    @Test
    fun activeSubscriptionIsTheCatalogProductOfAPurchasedPurchase() {
        offer("smart_base")
        offer("professional_base")
        PlayStoreStandIn.addPurchase(listOf("smart_base"), PurchaseState.PENDING)
        // A PENDING purchase is not active, even for a product in the catalog.
        assertNull(activeSubscription())
        PlayStoreStandIn.addPurchase(listOf("professional_base"))
        // The PURCHASED professional purchase counts while the pending smart one is still in the
        // store.
        assertEquals("professional_base", activeSubscription())

        // reset also clears the catalog, so smart_base has to be offered again.
        PlayStoreStandIn.reset()
        offer("smart_base")
        PlayStoreStandIn.addPurchase(listOf("smart_old"))
        // smart_old is purchased but is not in the catalog, so there is no active subscription.
        assertNull(activeSubscription())
    }

    /** Taps the add icon of [route] and tells whether the licence dialog opened instead of the editor. */
    private fun addIsBlocked(route: String, addIcon: String, editor: String): Boolean {
        // Navigation must be done on the UI thread.
        compose.runOnUiThread { compose.activity.navController.navigate(route) }
        compose.waitForIdle()
        compose.onNodeWithContentDescription(addIcon).performClick()
        // Either outcome ends the wait, so a timeout means that neither the dialog nor the editor
        // appeared.
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("License limit reached").fetchSemanticsNodes().isNotEmpty() ||
                compose.activity.navController.currentDestination?.route == editor
        }
        val blocked = compose.onAllNodesWithText("License limit reached").fetchSemanticsNodes().isNotEmpty()
        // The dialog is closed so the next call starts from a plain screen; an opened editor is
        // simply left behind by the next navigate.
        if (blocked) compose.onNodeWithText("Cancel").performClick()
        return blocked
    }

    /** With 20 customers and projects: a pending or unknown purchase is no subscription, smart_ stops there, professional_ goes on. */
    @Test
    fun onlyAPurchasedProfessionalPlanAllowsMoreThanTwentyCustomersAndProjects() {
        compose.signIn("user-${UUID.randomUUID()}@example.com")
        compose.waitUntil(10_000) { compose.activity.companyViewModel.currentCompany != null }
        val customers = compose.activity.customerViewModel
        val projects = compose.activity.projectViewModel
        compose.runOnUiThread {
            // Twenty of each is exactly the limit, and subscribe() starts each save.
            repeat(20) {
                customers.saveCustomer(customers.newCustomer()).subscribe()
                projects.saveProject(projects.newProject()).subscribe()
            }
        }
        // Reading compose.activity runs the main looper, where the stored lists arrive.
        compose.waitUntil(10_000) {
            compose.activity.customerViewModel.customerList.value?.size == 20 && compose.activity.projectViewModel.getProjectList().value?.size == 20
        }

        // Neither a pending professional purchase nor a purchased unknown product lifts the limit.
        // No catalog is set up in this test.
        PlayStoreStandIn.addPurchase(listOf("professional_base"), PurchaseState.PENDING)
        PlayStoreStandIn.addPurchase(listOf("other_base"))
        compose.runOnUiThread { compose.activity.navController.navigate("settings") }
        compose.waitForIdle()
        compose.onNodeWithText("There is no data to show yet.").assertExists()
        compose.onNodeWithContentDescription("Subscriptions").performClick()
        compose.waitForIdle()
        // The settings pages must agree that no subscription is active before the add icons are
        // tried.
        compose.onNodeWithText("You don't have any active subscriptions.").assertExists()
        assertEquals(true, addIsBlocked("customerList", "Add customer", "customerEdit"))
        assertEquals(true, addIsBlocked("projectList", "Add project", "projectEdit"))

        PlayStoreStandIn.reset()
        // A purchased smart_base still stops at twenty.
        PlayStoreStandIn.addPurchase(listOf("smart_base"))
        assertEquals(true, addIsBlocked("customerList", "Add customer", "customerEdit"))
        assertEquals(true, addIsBlocked("projectList", "Add project", "projectEdit"))

        PlayStoreStandIn.reset()
        // Only a purchased professional_base lets both editors open.
        PlayStoreStandIn.addPurchase(listOf("professional_base"))
        assertEquals(false, addIsBlocked("customerList", "Add customer", "customerEdit"))
        assertEquals(false, addIsBlocked("projectList", "Add project", "projectEdit"))
    }
}
