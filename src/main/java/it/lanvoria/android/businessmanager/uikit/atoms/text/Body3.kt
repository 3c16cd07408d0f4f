/*
 * Renders a string in the theme's bodySmall typography through Material 3 Text, with a preview
 * that draws a sample label. Callers may override overflow handling, color, line limit and
 * modifier, but the style is always bodySmall.
 */
package it.lanvoria.android.businessmanager.uikit.atoms.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import it.lanvoria.android.businessmanager.utils.emptyString

/**
 * The preview passes the same overflow and color as the defaults, so it shows what a bare body3
 * call looks like.
 */
@[Composable Preview]
fun previewBody3() {
    body3(text = "body Small", textOverflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onBackground)
}


@Composable
internal fun body3(
    text: String = emptyString(),
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    color: Color = MaterialTheme.colorScheme.onBackground,
    maxLines: Int = 999,
    modifier: Modifier = Modifier
) {
    // With maxLines at 999, long text wraps freely, and Ellipsis only shows once that limit is
    // reached. Pass a smaller value to truncate.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = textOverflow,
        maxLines = maxLines,
        style = MaterialTheme.typography.bodySmall
    )
}
