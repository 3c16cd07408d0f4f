/*
 * Draws a Compose sign-in screen with a close action in the top bar, an optional progress bar, a
 * greeting, one login item and a footer showing the app icon and version. The caller owns the
 * sign-in work and passes in a read-only loading state and a login callback. The screen only reads
 * that state, to show progress and to ignore login taps while it is true. Close and login taps log
 * analytics events before acting. The version text comes from a private package-manager helper
 * that falls back to an empty string.
 */
package it.lanvoria.android.businessmanager.screen

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Login
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.atoms.text.body1
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.body3
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.items.lineChoose
import it.lanvoria.android.businessmanager.utils.emptyString
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Renders the screen in the IDE preview with the local context and a false loading state, so the
 * progress bar stays hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview(showBackground = true)
fun previewLogin() {
    val context = LocalContext.current
    // The preview passes a no-op login and a flag nothing sets, so tapping the login item does nothing.
    val login : () -> Unit = {}
    LoginScreen(context,remember { mutableStateOf(false) },login)
}

/**
 * The context must be an Activity, because the close action casts it before finishing. Any other
 * context type makes that tap throw ClassCastException.
 */
@ExperimentalMaterial3Api
@Composable
fun LoginScreen(context: Context, loading: State<Boolean>, login: () -> Unit) {

    // This is not wrapped in remember, so the package lookup runs again on every recomposition of
    // the screen.
    val appVersion = getAppVersionAndCode(context)
    // The close button logs click_quit_app and then finishes the hosting Activity.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    IconButton(
                        onClick = {
                            FirebaseAnalytics.getInstance(context).logEvent("click_quit_app",null)
                            (context as Activity).finish()
                        },
                        content = {Icon(Icons.Filled.Cancel,null)})
                },
                colors = TopAppBarDefaults.smallTopAppBarColors()
            )
        }) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // Reading loading.value here subscribes this scope, so flipping the flag adds or
            // removes the bar without other wiring.
            if (loading.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                header3("Wellcome to Business Manager App")
                body1("To star please sign-in")
            }
            Divider()
            lineChoose(
                imageVector = Icons.Filled.Login,
                contentDescriptor = null,
                title = stringResource(id = R.string.login_button),
                description = stringResource(id = R.string.login_button),
                onClick = {
                    // login() sets the flag, so the progress bar shows and the button stays inert
                    // until the sign-in result comes back without a user.
                    if (!loading.value) {
                        // The event is logged only for accepted taps, so taps ignored during
                        // loading are not counted.
                        FirebaseAnalytics.getInstance(context).logEvent("click_login",null)
                        login()
                    }
                }
            )
            Divider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp))
            Column( modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative.
                Image(painter = painterResource(id = R.drawable.icon ),
                    contentDescription = null)
                body2("Business Manager")
                // When the lookup fails this shows "Version: " with nothing after it.
                body3("Version: ${appVersion}")
            }
        }
    }

}

/**
 * Builds the label from the package info of the app's own package, read with no flags.
 */
private fun getAppVersionAndCode(context: Context): String {
    try {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists only from API 28 (P), so older devices show just versionName. For
        // example, "1.2" below P and "1.2 (12)" from P up. A null versionName renders as the text
        // "null".
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ) {
            "${pInfo.versionName}"
        }else {
            "${pInfo.versionName} (${pInfo.longVersionCode})"
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // The error is printed, and control falls through to the empty-string return.
        e.printStackTrace()
    }
    return emptyString()
}
