/*
 * Draws one Material 3 icon from a vector image without setting a tint, so Icon's default, the
 * current content color, applies instead of a fixed theme color.
 */
package it.lanvoria.android.businessmanager.uikit.atoms.indicator

import android.content.res.Configuration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun previewIndicator2() {
    indicator2(imageVector = Icons.Filled.Book, contentDescriptor = null)
}

@Composable
fun indicator2(
    imageVector: ImageVector,
    contentDescriptor: String?,
    modifier: Modifier = Modifier
) {
    // The modifier is passed straight through, so size and padding are left to the caller.
    Icon(
        imageVector = imageVector, modifier = modifier, contentDescription = contentDescriptor
    )
}
