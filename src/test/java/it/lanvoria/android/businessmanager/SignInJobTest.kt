/*
 * Covers the login screen. Signing in, out and in again with the same address must reuse one user
 * document and one company in Firestore. A cancelled result, or an OK result without an email,
 * must leave nobody signed in, and the cancel icon must finish the activity. The results reach the
 * activity through answerSignIn and signIn.
 */
package it.lanvoria.android.businessmanager

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val email = "user-${UUID.randomUUID()}@example.com"

    private fun stored(collection: String, field: String, value: String) =
        FirebaseFirestore.getInstance().collection(collection).whereEqualTo(field, value).get().result.documents

    @Before
    fun fresh() = startOver()

    @Test
    fun signInSignOutAndSignInAgain() {
        compose.signIn(email)
        compose.waitUntilShown("Enter your company")
        val user = stored("users", "email", email).single()
        // The first sign-in stores exactly one user for the address and one company for that user.
        assertEquals(1, stored("company", "user_id", user.id).size)

        compose.onNodeWithContentDescription("logout").performClick()
        compose.waitUntilShown("Complete the logout")
        compose.onNodeWithText("Sign out").performClick()
        // After sign-out the login screen, with its "Version:" text, is expected back.
        compose.waitUntilShown("Version:")
        assertNull(FirebaseAuth.getInstance().currentUser)

        compose.signIn(email)
        // Signing in again must find the same user document and add no second company.
        assertEquals(user.id, stored("users", "email", email).single().id)
        assertEquals(1, stored("company", "user_id", user.id).size)
    }

    @Test
    fun cancelledSignInShowsItsResultCodeAndTheLoginRowSignsInAgain() {
        compose.answerSignIn(Activity.RESULT_CANCELED, email)
        // The toast ends with the result code, and RESULT_CANCELED is 0.
        assertEquals("Something went wrong on login result 0", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)

        compose.signIn(email)
        compose.waitUntilShown("Enter your company")
    }

    @Test
    fun signInWithoutAUserIsReportedAndStaysOnLogin() {
        compose.answerSignIn(Activity.RESULT_OK, null)
        assertEquals("Current user not available", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Sign in").assertExists()
    }

    @Test
    fun cancelIconFinishesTheActivity() {
        // onNode needs exactly one match, so the cancel icon must be the only node with the Button
        // role on the login screen.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        assertTrue(compose.activity.isFinishing)
    }
}
