/*
 * Stand-in for FirebaseUI Auth's sign-in result (com.firebaseui:firebase-ui-auth, a sign-in
 * service): only the result code the sign-in screen answered with.
 */
package com.firebase.ui.auth.data.model

/**
 * No IdpResponse here, unlike FirebaseUI.
 */
data class FirebaseAuthUIAuthenticationResult(val resultCode: Int)
