/*
 * Stores, reads and removes nullable strings by key, with a caller default on read.
 */
package it.lanvoria.android.domain.repositories

interface SessionStorage {

    fun putString(key: String, value: String?)
    fun getString(key: String, defaultValue: String?): String?
    fun remove(key: String)

}
