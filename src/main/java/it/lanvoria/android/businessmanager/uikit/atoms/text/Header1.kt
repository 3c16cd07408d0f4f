/*
 * Draws a string in the theme's titleLarge typography, with a preview showing a sample heading.
 */
package it.lanvoria.android.businessmanager.uikit.atoms.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import it.lanvoria.android.businessmanager.utils.emptyString

@[Composable Preview]
fun previewHeader1() {
    header1(text = "Header Large")
}


@Composable
internal fun header1(
    text: String = emptyString()
) {
    // Only text and style are passed, so color, modifier, overflow and line limit fall back to
    // Text's own defaults.
    Text(
        text = text,
        style = MaterialTheme.typography.titleLarge
    )
}
