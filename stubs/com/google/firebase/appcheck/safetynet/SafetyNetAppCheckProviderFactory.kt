/*
 * Stand-in for App Check's SafetyNet provider (firebase-appcheck-safetynet, not served): a factory
 * to install, standing for an attestation that never runs here.
 */
package com.google.firebase.appcheck.safetynet

import com.google.firebase.appcheck.AppCheckProviderFactory

class SafetyNetAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val defaultInstance by lazy { SafetyNetAppCheckProviderFactory() }

        @JvmStatic
        fun getInstance(): SafetyNetAppCheckProviderFactory = defaultInstance
    }
}
