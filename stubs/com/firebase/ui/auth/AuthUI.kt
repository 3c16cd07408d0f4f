/*
 * Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth; a sign-in service, never rebuilt
 * here). The sign-in intent (action AuthUI.ACTION_SIGN_IN, provider ids in EXTRA_PROVIDERS) names
 * no screen of its own: the sign-in screen is whoever answers it. An answer of RESULT_OK carrying
 * an e-mail in Intent.EXTRA_EMAIL signs that e-mail in to the Firebase Auth stand-in; any other
 * answer signs nobody in.
 */
package com.firebase.ui.auth

import android.app.Activity
import android.app.ActivityThread
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    fun createSignInIntentBuilder() = SignInIntentBuilder()

    /** Smart Lock is accepted and ignored. */
    class SignInIntentBuilder internal constructor() {
        private var providers: List<IdpConfig> = emptyList()

        fun setIsSmartLockEnabled(@Suppress("UNUSED_PARAMETER") enabled: Boolean): SignInIntentBuilder = this

        fun setAvailableProviders(providers: List<IdpConfig>): SignInIntentBuilder = apply { this.providers = providers.toList() }

        fun build(): Intent = Intent(ACTION_SIGN_IN)
            .putStringArrayListExtra(EXTRA_PROVIDERS, ArrayList(providers.map { it.providerId }))
    }

    class IdpConfig private constructor(val providerId: String) {
        class EmailBuilder {
            fun build() = IdpConfig("password")
        }

        class GoogleBuilder {
            fun build() = IdpConfig("google.com")
        }
    }

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        const val EXTRA_PROVIDERS = "com.firebase.ui.auth.PROVIDERS"

        private val defaultInstance by lazy { AuthUI() }

        @JvmStatic
        fun getInstance(): AuthUI = defaultInstance

        @JvmStatic
        fun getApplicationContext(): Context =
            runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull()
                ?: ActivityThread.currentApplication()
                ?: throw IllegalStateException("No application has started")
    }
}

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult {
        val email = intent?.getStringExtra(Intent.EXTRA_EMAIL)
        // Signing in here stands in for FirebaseUI's own screen, which signs the user in before
        // answering; the real contract only reads the answer and adds an IdpResponse.
        if (resultCode == Activity.RESULT_OK && !email.isNullOrBlank()) FirebaseAuth.getInstance().signInAs(email)
        return FirebaseAuthUIAuthenticationResult(resultCode)
    }
}
