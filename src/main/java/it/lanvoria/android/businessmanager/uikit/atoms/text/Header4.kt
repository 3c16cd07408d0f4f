/*
 * Shows header text with Material 3. header4 draws a Text in the theme's titleMedium style, and
 * previewHeader4 renders a sample for the tooling preview.
 */
package it.lanvoria.android.businessmanager.uikit.atoms.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import it.lanvoria.android.businessmanager.utils.emptyString

@Preview
@Composable
fun previewHeader4() {
    header4("Header Medium", color = MaterialTheme.colorScheme.onBackground)
}

/**
 * The default color is read from MaterialTheme when the function is called. So it follows whatever
 * colour scheme is current around the call.
 */
@Composable
fun header4(
    text: String = emptyString(),
    color: Color = MaterialTheme.colorScheme.onBackground,
    modifier: Modifier = Modifier,

    ) {
    // Copying titleMedium keeps its size and spacing but replaces the theme's weight with
    // FontWeight.Normal.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
    )
}
