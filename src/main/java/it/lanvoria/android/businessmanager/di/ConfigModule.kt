/*
 * Provides the app's one Firebase Remote Config instance, held by Hilt's singleton component.
 */
package it.lanvoria.android.businessmanager.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.Module
import dagger.Provides
import it.lanvoria.android.businessmanager.MainActivityConfigSettings
import javax.inject.Singleton

@Module
object ConfigModule {
    /**
     * The shared Remote Config instance, set up with MainActivityConfigSettings.
     */
    @Singleton
    @Provides
    fun providesRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig
        // Starts applying MainActivityConfigSettings asynchronously; the returned task is not
        // awaited before the instance goes to Hilt.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(MainActivityConfigSettings))
        return remoteConfig
    }
}
