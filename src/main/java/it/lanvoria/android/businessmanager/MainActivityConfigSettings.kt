/*
 * Sets Firebase Remote Config's minimum fetch interval to 60 seconds, reusing cached values inside
 * that window.
 */
package it.lanvoria.android.businessmanager

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object MainActivityConfigSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(configSettings: FirebaseRemoteConfigSettings.Builder) {
        configSettings.setMinimumFetchIntervalInSeconds(60)
    }
}
