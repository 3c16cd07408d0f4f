/*
 * Renders a tappable, full-width list row with a single-line title above a single-line
 * description, plus a sample call for previewing it. The Surface handles taps and colors, the Row
 * fixes padding and height, and the Column stacks the two texts centered vertically.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.lanvoria.android.businessmanager.uikit.atoms.text.body3
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3

/**
 * Calls line1c with fixed sample strings and a no-op click handler.
 */
@Composable fun previewLine1c() {
    line1c(
        title = "Title",
        description = "Description",
        onClick = {},
    )
}

/**
 * Line item row with primary title and secondary one-line description.
 */
@Composable
fun line1c(
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // Tapping anywhere across the full-width surface triggers onClick; the background and
    // onBackground colors become the defaults for its content.
    Surface(
        modifier = Modifier.clickable(
            onClick = onClick,
        )
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) {
        // Padding comes before height, so the text area is 48dp tall and the row totals 64dp (8 +
        // 48 + 8).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .height(48.dp)
        ) {
            // Centers the two stacked lines within the 48dp band.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
            ) {
                // The title is limited to one line without setting an overflow style, unlike the
                // description.
                header3(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 1,
                )
                // Longer descriptions are cut to one line ending in an ellipsis.
                body3(
                    text = description,
                    textOverflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 1,
                )
            }
        }
    }
}
