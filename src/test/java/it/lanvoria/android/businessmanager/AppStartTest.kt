package it.lanvoria.android.businessmanager

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app starts as Android starts it (the Application, then the manifest's launcher activity) and
 * shows the login screen. Also the README's start command: it writes what the screen shows to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheLoginScreen() {
        compose.onNodeWithText("Business Manager").assertIsDisplayed()
        // This literal must match the version text on the login screen, so it has to change
        // whenever that text does.
        compose.onNodeWithText("Version: 1.0 (1)").assertIsDisplayed()
        compose.onNodeWithText("Sign in").assertIsDisplayed()

        val view = compose.activity.window.decorView
        // The decor view only draws real pixels because the class runs with GraphicsMode NATIVE.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the test's working directory. If target does not exist,
        // outputStream throws FileNotFoundException.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
