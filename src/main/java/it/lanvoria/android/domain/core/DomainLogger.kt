/*
 * Defines a contract for logging tagged exceptions and formatted messages.
 */
package it.lanvoria.android.domain.core

interface DomainLogger {

    fun logException(tag: String, throwable: Throwable)

    fun logMessage(message: String, vararg args: Any?)

}
