/*
 * Formats a day, zero-based month and year as slash-separated text, and parses such text back into
 * a Date.
 */
package it.lanvoria.android.businessmanager.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * No zero padding is added: day 5, month 2 and year 2024 give 5/3/2024.
 */
fun formatDate(mDayOfMonth: Int, mMonth: Int, mYear: Int) = "$mDayOfMonth/${mMonth + 1}/$mYear"

fun String.extractDate(): Date {
    val formatter = SimpleDateFormat("dd/MM/yyyy")
    return try {
        formatter.parse(this)
    } catch (e: Exception) {
        // Unparsable text yields the current time.
        Date()
    }
}
