/*
 * Stores session values as strings in the injected SharedPreferences, reading with a
 * caller-supplied default and writing through a fresh editor for each change.
 */
package it.lanvoria.android.data.session

import android.content.SharedPreferences

import it.lanvoria.android.domain.repositories.SessionStorage

class SessionStorageImpl(val preferences: SharedPreferences) : SessionStorage {

    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    override fun putString(key: String, value: String?) {
        // commit() writes synchronously before returning; a null value removes the key.
        preferences.edit()
                .putString(key, value)
                .commit()
    }

    override fun remove(key: String) {
        preferences.edit()
                .remove(key)
                .commit()
    }

}
