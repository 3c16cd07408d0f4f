/*
 * Draws a full-width tappable list row, with an icon on the left and a title plus an optional
 * description on the right. The Surface handles the click, so a tap anywhere in the row calls
 * onClick. The row uses the theme's background color and onBackground for text. A preview renders
 * it with a sample icon and a click that does nothing.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanvoria.android.businessmanager.uikit.atoms.indicator.indicator1
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header4

@Preview(showBackground = true)
@Composable
fun previewLineChoose() {
    // The trailing lambda is onClick, and description and iconColor keep their defaults.
    lineChoose(Icons.Filled.Book, null, "Title") {

    }
}

/**
 * The iconColor default is read from MaterialTheme where the row is composed, so it follows the
 * active theme. contentDescriptor may be null and is passed to indicator1 unchanged.
 */
@Composable
fun lineChoose(
    imageVector: ImageVector,
    contentDescriptor: String?,
    title: String,
    description: String? = null,
    iconColor: Color = MaterialTheme.colorScheme.onBackground,
    onClick: () -> Unit
) {

    // clickable is attached to the Surface itself, so the whole full-width area is the touch
    // target. A tonal elevation of zero adds no tint to the background color.
    Surface(modifier = Modifier
        .clickable(onClick = onClick)
        .fillMaxWidth(1f),
        color =  MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
        tonalElevation = 0.dp
    ) {

        // padding comes before height, so the 48dp is the inner height. The row is 48 + 8 + 8 =
        // 64dp tall.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(8.dp)
                .height(48.dp)
        ) {

            // The fixed 48dp square centers the 32dp icon, leaving 8dp around it on each side.
            Column(modifier = Modifier
                .width(48.dp)
                .height(48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                indicator1(
                    imageVector = imageVector,
                    contentDescriptor = contentDescriptor,
                    modifier = Modifier
                        .height(32.dp)
                        .width(32.dp),
                    iconColor = iconColor)
            }

            // This column fills the width left after the 48dp icon column and is centered
            // vertically within the 48dp row.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                header4(title, MaterialTheme.colorScheme.onBackground)

                // When description is null, the second line is skipped and only the title is
                // shown.
                if (description != null) {
                    body2(description, color = MaterialTheme.colorScheme.onBackground)
                }

            }

        }
    }
}
