package it.lanvoria.android.businessmanager.uikit.atoms.text

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import it.lanvoria.android.businessmanager.utils.emptyString

/**
 * The colour is read from the theme inside the preview, so it changes between the light and dark
 * renderings.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
fun previewBody2() {
    body2("body Medium", color = MaterialTheme.colorScheme.primary)
}

/**
 * @property body2
 * Live a normal text on body Medium size
 *
 * @param text = body text as string
 * @param textOverflow = text overflow property
 * @param color = text color
 * @param maxLines = the text's max lines, Int > 0
 * @param modifier = themed modifier
 */
@Composable
fun body2(
    text: String = emptyString(),
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    color: Color = MaterialTheme.colorScheme.onBackground,
    maxLines: Int = 999,
    modifier: Modifier = Modifier
) {
    // With maxLines at its default of 999, ellipsis is effectively never reached; pass a small
    // positive maxLines for the overflow setting to take effect, since Text rejects values below
    // 1.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = textOverflow,
        maxLines = maxLines,
        style = MaterialTheme.typography.bodyMedium
    )
}
