package it.lanvoria.android.businessmanager.viewmodels

import it.lanvoria.android.businessmanager.utils.extractDate

import java.util.Calendar

/**
 * Parses the receiver with extractDate and returns the calendar year in the device's default time
 * zone.
 */
fun String.getYear(): Int {
    return Calendar.getInstance().apply {
        time = extractDate(this@getYear)
    }.get(Calendar.YEAR)
}

/**
 * Calendar.MONTH is zero-based, so one is added: a January date gives 1, not 0.
 */
fun String.getMonth(): Int {
    return Calendar.getInstance().apply {
        time = extractDate(this@getMonth)
    }.get(Calendar.MONTH)
        .plus(1)

}
