/*
 * Draws a tappable list item: a full-width card in the theme's primary colours, holding a title
 * and a description stacked on two lines. The caller's onClick runs when any part of the card is
 * tapped, and both texts are kept to one line so the item's height stays fixed. previewLine2 shows
 * the item with sample text.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.lanvoria.android.businessmanager.uikit.atoms.text.body3
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3

/**
 * Renders line2 with placeholder strings and a click handler that does nothing.
 */
@Composable
@ExperimentalMaterial3Api
fun previewLine2() {
    line2("Title", "Description") {}
}

@ExperimentalMaterial3Api
@Composable
fun line2(title: String, description: String, onClick: () -> Unit) {

    Column(

        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clickable modifier is placed before fillMaxWidth, so the tap area covers the card's
        // full width.
        Card(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth(1.0f),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
                pressedElevation = 2.dp
            )
        ) {

            // Padding comes before height, so the 48dp is the inner content height and the row
            // takes 8 + 48 + 8 = 64dp overall.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(1.0f)
                    .padding(8.dp)
                    .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
            ) {
                // CenterVertically overrides the row's Top alignment for this column, centring the
                // two text lines inside the 48dp height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    header3(text = title, color = MaterialTheme.colorScheme.onPrimary, maxLines = 1)
                    // The trailing positional 1 fills body3's fourth parameter, following the
                    // three arguments written before it.
                    body3(
                        text = description,
                        textOverflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.colorScheme.onPrimary,
                        1,
                    )
                }
            }
        }
    }
}
