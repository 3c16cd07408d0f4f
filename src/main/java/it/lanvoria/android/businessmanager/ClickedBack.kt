/*
 * A no-argument callable object that only logs "Clicked back" at error level.
 */
package it.lanvoria.android.businessmanager

import timber.log.Timber

internal object ClickedBack : () -> Unit {
    override operator fun invoke() {
        Timber.e("Clicked back")
    }
}
