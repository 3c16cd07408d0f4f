/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth; a sign-in service, never rebuilt
 * here): one signed-in user or none for the life of the process. Nobody is signed in at start; the
 * FirebaseUI stand-in signs an e-mail in through signInAs when the sign-in screen answers with one.
 */
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Stand-in only: what a completed sign-in does; [email] becomes the current user. */
    fun signInAs(email: String): FirebaseUser = FirebaseUser(email).also { currentUser = it }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val defaultInstance by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = defaultInstance
    }
}

class FirebaseUser internal constructor(val email: String?)
