/*
 * Supplies a helper function that returns an empty string literal.
 */
package it.lanvoria.android.businessmanager.utils

fun emptyString(): String = ""
