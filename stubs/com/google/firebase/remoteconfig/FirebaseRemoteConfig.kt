/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which the registry does
 * not serve). The values "the console serves" are the ones shipped with the app in
 * assets/remote_config.properties, read through the application context at each fetch; a test may
 * change them with setServedValue. fetchAndActivate() makes them active; until then, and for any
 * key they lack, get() answers the in-app default: none, so false. The fetch interval is kept but
 * not enforced: every fetch reads the served values again.
 */
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val overrides = HashMap<String, String?>()
    private var active: Map<String, String> = emptyMap()

    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        synchronized(this) { configSettings = settings }
        return Tasks.forResult(null)
    }

    /** Answers true when the activated values differ from those active before. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = try {
            served()
        } catch (e: Exception) {
            return Tasks.forException(FirebaseRemoteConfigException("Fetch failed: ${e.message}", e))
        }
        return synchronized(this) {
            val changed = fetched != active
            active = fetched
            Tasks.forResult(changed)
        }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(this) { active[key] })

    /**
     * Test set-up only (no app code calls it): from the next fetch on, [key] is served as [value],
     * or not served at all when [value] is null, instead of what the shipped file says.
     */
    fun setServedValue(key: String, value: String?) = synchronized(this) { overrides[key] = value }

    /** Test set-up only: drops setServedValue changes and the activated values, as at start. */
    fun reset() = synchronized(this) {
        overrides.clear()
        active = emptyMap()
        configSettings = FirebaseRemoteConfigSettings.Builder().build()
    }

    private fun served(): Map<String, String> {
        val shipped = Properties()
        applicationContext().assets.open(SERVED_VALUES_ASSET).use { shipped.load(it) }
        val values = shipped.stringPropertyNames().associateWith { shipped.getProperty(it).trim() }.toMutableMap()
        synchronized(this) {
            overrides.forEach { (key, value) -> if (value == null) values.remove(key) else values[key] = value }
        }
        return values
    }

    private fun applicationContext(): Context =
        runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull()
            ?: ActivityThread.currentApplication()
            ?: throw IllegalStateException("No application has started")

    companion object {
        const val SERVED_VALUES_ASSET = "remote_config.properties"

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
            @JvmName("minimumFetchIntervalInSeconds") set

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** A served value; one that is missing or not a recognised truth word reads false. */
class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    /**
     * Firebase also takes "t" as true, and throws IllegalArgumentException for a served word it
     * reads as neither true nor false.
     */
    fun asBoolean(): Boolean = value?.lowercase() in setOf("true", "1", "yes", "y", "on")
}

class FirebaseRemoteConfigException(message: String, cause: Throwable?) : Exception(message, cause)
