/*
 * Draws a string in the theme's titleSmall typography, with caller-chosen color, modifier and line
 * limit. Its preview is private to this file.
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
private fun previewHeader3() {
    header3(text = "Header Small", color = MaterialTheme.colorScheme.onBackground)
}


@Composable
internal fun header3(
    text: String = emptyString(),
    color: Color = MaterialTheme.colorScheme.onBackground,
    modifier: Modifier = Modifier,
    maxLines: Int = 999
) {
    // No overflow is passed, so when maxLines (999 by default) is exceeded, Text's default
    // overflow handling applies rather than the Ellipsis used by body3.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        style = MaterialTheme.typography.titleSmall
    )
}
