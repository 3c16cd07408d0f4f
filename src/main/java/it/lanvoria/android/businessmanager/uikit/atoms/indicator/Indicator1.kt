/*
 * Draws one Material 3 icon from a vector image, tinted by default with the enclosing theme's
 * onBackground color.
 */
package it.lanvoria.android.businessmanager.uikit.atoms.indicator

import android.content.res.Configuration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

/**
 * Both previews use light mode, and only this one paints a background behind the icon.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun previewIndicator1() {
    indicator1(imageVector = Icons.Filled.Book, contentDescriptor = null)
}

@Composable
fun indicator1(
    imageVector: ImageVector,
    contentDescriptor: String?,
    modifier: Modifier = Modifier,
    iconColor: Color = MaterialTheme.colorScheme.onBackground
) {
    // A null contentDescriptor is passed through unchanged, so the icon is treated as decorative
    // and gets no spoken label.
    Icon(
        imageVector = imageVector,
        modifier = modifier,
        tint = iconColor,
        contentDescription = contentDescriptor
    )
}
