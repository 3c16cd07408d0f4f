package it.lanvoria.android.businessmanager

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.android.billingclient.api.PlayStoreStandIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.robolectric.Shadows.shadowOf

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Taps the login row and answers the launched sign-in intent as the sign-in screen would. */
fun AppRule.answerSignIn(resultCode: Int, email: String?) {
    onNodeWithText("Sign in").performClick()
    // Lets the click start the sign-in activity before that start is read back.
    waitForIdle()
    val launched = shadowOf(activity).nextStartedActivityForResult
    // A null email leaves out EXTRA_EMAIL, which the app reports as no current user.
    val answer = Intent().apply { email?.let { putExtra(Intent.EXTRA_EMAIL, it) } }
    shadowOf(activity).receiveResult(launched.intent, resultCode, answer)
    waitForIdle()
}

/** Signs [email] in through the login screen and waits for the dashboard of the user's company. */
fun AppRule.signIn(email: String) {
    answerSignIn(Activity.RESULT_OK, email)
    // Both the company and the logout icon are needed before the dashboard counts as reached.
    until {
        activity.companyViewModel.currentCompany != null &&
            onAllNodesWithContentDescription("logout").fetchSemanticsNodes().isNotEmpty()
    }
}

/** Waits, letting the main looper run: the answers of the store and of Rx arrive there. */
fun AppRule.until(condition: () -> Boolean) = waitUntil(10_000) { waitForIdle(); condition() }

/** Process-wide state of the stand-ins starts over: nobody signed in, an empty store, the shipped flags. */
fun startOver() {
    // These singletons live for the whole test process, so every test clears them first.
    FirebaseAuth.getInstance().signOut()
    PlayStoreStandIn.reset()
    Firebase.remoteConfig.reset()
}

/**
 * substring defaults to true here, unlike onAllNodesWithText, where it defaults to false.
 */
fun AppRule.waitUntilShown(text: String, substring: Boolean = true) =
    until { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Opens the manager menu from the bottom bar and taps the row whose text starts with [row]. */
fun AppRule.openFromManager(row: String) {
    onNodeWithText("Manager").performClick()
    waitUntilShown(row)
    onNodeWithText(row, substring = true).performClick()
}
