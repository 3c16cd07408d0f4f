/*
 * Drives the settings area under Robolectric. It covers the answer to the notification request
 * made at start-up, the subscription offers listed from the store's catalog, a billing flow
 * launched with the chosen offer, an active purchase with its store cancel link, the about page's
 * mail chooser and the logged FCM token outcome. Products and purchases are put into
 * PlayStoreStandIn before the screens read them, and startOver() empties it before each test.
 */
package it.lanvoria.android.businessmanager

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.PlayStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SettingsJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun fresh() = startOver()

    /** Answers the POST_NOTIFICATIONS request that the start made. */
    private fun answerNotificationRequest(answer: Int) {
        // Robolectric records the last permission request, and exactly one permission,
        // POST_NOTIFICATIONS, must have been asked for.
        val asked = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions.single())
        // Hands the answer back with the recorded request code and one result for the one
        // permission, as the system would.
        compose.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(answer))
    }

    @Test
    fun settingsLicenceOptionsAboutUsAndNotifications() {
        answerNotificationRequest(PackageManager.PERMISSION_GRANTED)
        assertEquals("The notifications are active", ShadowToast.getTextOfLatestToast())

        // Smart has one monthly offer with token "m" at 2,90 €, and Professional one yearly offer
        // with token "y". The P1M and P1Y periods become "/month" and "/year" in the labels
        // checked below.
        PlayStoreStandIn.addSubscription("smart_base", "Smart", "Smart plan", SubscriptionOfferDetails("m", PricingPhase("2,90 €", "P1M")))
        PlayStoreStandIn.addSubscription("professional_base", "Professional", "Professional plan", SubscriptionOfferDetails("y", PricingPhase("59,00 €", "P1Y")))
        compose.signIn("user-${UUID.randomUUID()}@example.com")

        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitUntilShown("There is no data to show yet.")
        compose.onNodeWithContentDescription("Subscriptions").performClick()
        compose.waitUntilShown("You don't have any active subscriptions.")
        compose.onNodeWithText("Smart plan").assertExists()
        compose.onNodeWithText("Active it now for 59,00 €/year").assertExists()
        compose.onNodeWithText("Active it now for 2,90 €/month").performClick()
        // The launched flow must carry the offer token of the tapped monthly offer, "m".
        assertEquals("m", PlayStoreStandIn.launchedFlows.single().productDetailsParamsList.single().offerToken)
        // The store answers the flow as unavailable and reports no purchase, so nothing becomes
        // active.
        compose.onNodeWithText("You don't have any active subscriptions.").assertExists()

        // The purchase goes straight into the store, not through a flow, and the settings screen
        // opened next must find it active.
        PlayStoreStandIn.addPurchase(listOf("smart_base"))
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitUntilShown("Subscription is active")
        compose.onNodeWithText("You buy the subscription Smart", substring = true).assertExists()
        compose.onNodeWithText("Cancel subscription").performClick()
        val store = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The cancel link opens the store's subscription page for smart_base and this app's
        // package, passed as the sku and package query parameters.
        assertEquals("smart_base", store.data!!.getQueryParameter("sku"))
        assertEquals(compose.activity.packageName, store.data!!.getQueryParameter("package"))
        compose.onNodeWithContentDescription("Subscriptions").performClick()
        compose.waitUntilShown("The subscription options")
        // With a subscription active, the options list shows the monthly price after a leading " -
        // ".
        compose.onNodeWithText(" - 2,90 €/month").assertExists()

        compose.onNodeWithContentDescription("Home").performClick()
        compose.onNodeWithContentDescription("About us").performClick()
        compose.waitUntilShown("Business Manager helps you")
        compose.onNodeWithText("Tap here to write to us", substring = true).performClick()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual ACTION_SEND intent, which carries the single recipient
        // address.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("info@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The placeholder API key makes the token fetch fail; either outcome is logged.
        compose.waitUntil(10_000) { ShadowLog.getLogs().any { it.msg.startsWith("Fetching FCM registration token failed") || it.msg.startsWith("Token:") } }
    }

    @Test
    fun refusedNotificationsAreToastedWithTheWayToEnableThem() {
        answerNotificationRequest(PackageManager.PERMISSION_DENIED)
        // Only the start of the refusal toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The notifications are not active"))
    }
}
