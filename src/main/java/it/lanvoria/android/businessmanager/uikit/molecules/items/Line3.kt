/*
 * Draws a tappable, full-width card showing one title, plus a preview that renders it with an
 * empty click handler. The outer row provides the click target, rounded background,
 * primary-colored border and padding, and a fixed-height column inside holds the title text.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.lanvoria.android.businessmanager.uikit.atoms.text.header3

@Preview
@Composable
fun previewLine3() {
    line3("Title") {}
}

@Composable
fun line3(title: String, onClick: ()->Unit) {
    // Because clickable comes before padding, taps on the 8dp padding also count. Background and
    // border use the same 6dp shape so their corners line up.
    Row(
        Modifier
            .clickable(true, onClick = onClick)
            .fillMaxWidth(1f)
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(6.dp))
            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(6.dp))
            .padding(8.dp),
        Arrangement.Start,
        Alignment.Top
    ) {
        // The column's own vertical centering overrides the row's Top alignment. Its fixed 52dp
        // height keeps every card the same height whatever the title.
        Column(
            Modifier
                .fillMaxWidth(1f)
                .height(52.dp)
                .align(
                    Alignment.CenterVertically
                ),
            Arrangement.Top,
            Alignment.Start)
        {
            // Here weight(1f) comes from the column scope and gives the title the column's
            // remaining height.
            header3(
                text = title,
                color = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.weight(1f),
                1
            )
        }
    }
}
