/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): keeps the
 * installed provider factory and attests nothing, as no Firebase server is reached.
 */
package com.google.firebase.appcheck

class FirebaseAppCheck private constructor() {
    @Volatile
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val defaultInstance by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = defaultInstance
    }
}

interface AppCheckProviderFactory
