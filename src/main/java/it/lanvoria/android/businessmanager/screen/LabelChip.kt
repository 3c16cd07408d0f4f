/*
 * One Text composable whose background, shape and padding come from a modifier chain; it sets no
 * text colour of its own.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A short label on a rounded background of the given colour.
 */
@Composable
internal fun LabelChip(label: String, color: Color) {
    // background comes before padding in the chain, so the colour and the 6dp corners also cover
    // the 8dp by 2dp padding around the text.
    Text(
        text = label,
        modifier = Modifier
            .background(color, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = MaterialTheme.typography.labelMedium
    )
}
