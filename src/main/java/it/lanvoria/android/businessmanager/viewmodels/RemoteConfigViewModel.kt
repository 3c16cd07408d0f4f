/*
 * Exposes four on/off flags read from Firebase Remote Config as LiveData for the UI to observe.
 * Each flag starts at true. When the fetch run once at construction succeeds, each flag is
 * replaced by its remote value, and observers get that value.
 */
package it.lanvoria.android.businessmanager.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get

import javax.inject.Inject

class RemoteConfigViewModel @Inject constructor(
        val remoteConfig: FirebaseRemoteConfig
) : ViewModel() {

    /**
     * The value true is what observers see before the fetch completes, and it is kept for good if
     * the fetch fails.
     */
    private val _firestoreFreeAvailable: MutableLiveData<Boolean> = MutableLiveData(true)
    private val _firestoreSmartAvailable: MutableLiveData<Boolean> = MutableLiveData(true)
    private val _firestoreProfessionalAvailable: MutableLiveData<Boolean> = MutableLiveData(true)
    private val _adMobVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    init {
        // fetchAndActivate runs asynchronously, and the listener fires once it completes. If it
        // fails, nothing is posted.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                _firestoreFreeAvailable.postValue(remoteConfig.get("firestore_free_available").asBoolean())
                _firestoreSmartAvailable.postValue(remoteConfig.get("firestore_smart_available").asBoolean())
                _firestoreProfessionalAvailable.postValue(remoteConfig.get("firestore_professional_available").asBoolean())
                // Each key must match the remote parameter name exactly. This one is camelCase,
                // unlike the three snake_case keys above.
                _adMobVisible.postValue(remoteConfig.get("admobVisible").asBoolean())
            }
        }
    }

    val firestoreFreeAvailable: LiveData<Boolean>
        get() = _firestoreFreeAvailable

    val firestoreSmartAvailable: LiveData<Boolean>
        get() = _firestoreSmartAvailable

    val firestoreProfessionalAvailable: LiveData<Boolean>
        get() = _firestoreProfessionalAvailable

    val adMobVisible: LiveData<Boolean>
        get() = _adMobVisible
}
