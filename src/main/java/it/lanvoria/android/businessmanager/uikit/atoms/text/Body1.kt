/*
 * Shows text in the theme's bodyLarge typography, previewed with sample text in light and dark
 * mode.
 */
package it.lanvoria.android.businessmanager.uikit.atoms.text

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanvoria.android.businessmanager.utils.emptyString

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
fun previewBody1() {
    // Padding of 24dp at the sides and 8dp above and below keeps the sample away from the preview
    // edges.
    body1(
        text = "Body Large",
        modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
    )
}

/**
 * @property body1
 * Live a normal text on body Large size
 *
 * @param text = body text as string
 * @param modifier = themed modifier
 */

@Composable
fun body1(text: String = emptyString(), modifier: Modifier = Modifier) {
    // No color or line limit is passed, so the color comes from the style or Text's default and
    // long text wraps freely.
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge
    )
}
