/*
 * Draws a string in the theme's titleMedium typography, with caller-chosen color and modifier,
 * plus a preview that renders a sample heading.
 */
package it.lanvoria.android.businessmanager.uikit.atoms.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import it.lanvoria.android.businessmanager.utils.emptyString

@[Composable Preview]
fun previewHeader2() {
    header2(text = "Header Medium", color = MaterialTheme.colorScheme.onBackground)
}


@Composable
internal fun header2(
    text: String = emptyString(),
    color: Color = MaterialTheme.colorScheme.onBackground,
    modifier: Modifier = Modifier
) {
    // No maxLines or overflow is passed, so the heading wraps onto as many lines as the text
    // needs.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.titleMedium
    )
}
