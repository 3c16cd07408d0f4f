package it.lanvoria.android.businessmanager.screen

import androidx.compose.runtime.Composable
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2

/**
 * The message shown in place of content that has no data yet.
 */
@Composable
fun NoDataMessageDefault() {
    body2(text = "There is no data to show yet.")
}
