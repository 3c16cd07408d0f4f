/*
 * Sets up process-wide services once, when the application starts. Timber gets a debug tree whose
 * tags carry the app name, thread, class and line. Firebase is then initialized and App Check is
 * given the SafetyNet provider. Firestore is switched to offline persistence before its instance
 * and the Auth instance are stored for other code to read.
 */
package it.lanvoria.android.businessmanager

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class BusinessManagerApplication : Hilt_BusinessManagerApplication() {
    private val APP_LOG_TAG: String = "BusinessManager"
    /**
     * Lateinit, so reading this or auth before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firestore: FirebaseFirestore
    lateinit var auth: FirebaseAuth

    override fun onCreate() {
        super.onCreate()
        Timber.plant(object : Timber.DebugTree() {
            override fun createStackElementTag(element: StackTraceElement): String {
                return (APP_LOG_TAG + ":"
                        + (Thread.currentThread().name + ":")
                        + super.createStackElementTag(element) + ":"
                        + element.lineNumber)
            }
        })
        FirebaseApp.initializeApp(this)
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            SafetyNetAppCheckProviderFactory.getInstance()
        )
        // Firestore settings must be applied before the instance is used for anything else, or
        // Firestore throws IllegalStateException.
        val settings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(true)
            .build()
        FirebaseFirestore.getInstance().firestoreSettings = settings
        this.firestore = FirebaseFirestore.getInstance()
        this.auth = FirebaseAuth.getInstance()
    }
}
