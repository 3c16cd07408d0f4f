/*
 * Renders a tappable list item: a full-width card in the theme's primary color, with a 48 dp icon
 * slot on the left and a title stacked over a description on the right. line1 hands the icon and
 * content descriptor to indicator1 and the two strings to header3 and body3. Both texts use
 * onPrimary so they contrast with the card's primary container. previewLine1 calls line1 with
 * sample values.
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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.lanvoria.android.businessmanager.uikit.atoms.indicator.indicator1
import it.lanvoria.android.businessmanager.uikit.atoms.text.body3
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3

@Composable
fun previewLine1() {
    // Passes a sample icon, a null descriptor and fixed strings, with an empty click handler, so
    // tapping the preview does nothing.
    line1(Icons.Filled.Book, null, "Title", "Description") {

    }
}

@Composable
fun line1(
    imageVector: ImageVector,
    contentDescriptor: Nothing?,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable sits on the card's own modifier, so a tap anywhere on the card runs onClick;
        // elevation drops from 4 dp to 2 dp while pressed.
        Card(modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .fillMaxWidth(fraction = 1f),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
                pressedElevation = 2.dp
            )
        ) {
            // Padding comes before height, so the content area is 48 dp tall and the row occupies
            // 8 + 48 + 8 = 64 dp.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth(fraction = 1f)
                    .padding(8.dp)
                    .height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 48 by 48 dp slot matches the row's content height and centers the indicator
                // both ways.
                Column(
                    modifier = Modifier.width(48.dp).height(48.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    indicator1(
                        imageVector = imageVector,
                        contentDescriptor = contentDescriptor
                    )
                }
                // Takes the width left after the icon slot and centers the text block vertically,
                // overriding the row's Top alignment.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .align(alignment = Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Kept to one line; weight(1f) gives the title the column height left after
                    // the description.
                    header3(
                        text = title,
                        color = MaterialTheme.colorScheme.onPrimary,
                        modifier = Modifier.weight(1f),
                        maxLines = 1
                    )
                    // Text that does not fit is ended with an ellipsis.
                    body3(
                        text = description,
                        textOverflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    }
}
