package it.lanvoria.android.businessmanager.uikit.molecules.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.body3
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3

/**
 * A list row with a title, a name and two subtitle lines, followed by the caller's content (for
 * example a checkbox) at the end of the row. textSpacer adds 8dp between the name and the
 * subtitles.
 */
@Composable
fun line1a(
    title: String,
    name: String,
    subtitle1: String,
    subtitle2: String,
    textSpacer: Boolean,
    onClickLine: () -> Unit,
    content: @Composable () -> Unit
) {
    // clickable comes before fillMaxWidth, so the whole full-width row responds to taps.
    Surface(
        modifier = Modifier
            .clickable(onClick = onClickLine)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground
    ) {
        // The padding comes after fillMaxWidth, so the 8dp inset shrinks the content, not the
        // full-width tap area of the Surface.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) leaves the content at the end of the row its own width.
            Column(modifier = Modifier.weight(1f)) {
                // Title and name are each held to one line, so long text never makes the row
                // taller. Only textSpacer changes the row's height.
                header3(text = title, maxLines = 1)
                body2(text = name, maxLines = 1)
                if (textSpacer) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // The subtitles end with an ellipsis when too long, so the row shows that the text
                // was cut.
                body3(text = subtitle1, textOverflow = TextOverflow.Ellipsis, maxLines = 1)
                body3(text = subtitle2, textOverflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            // The content is placed after the weighted column, so the texts give up width to it,
            // not the other way round.
            content()
        }
    }
}
