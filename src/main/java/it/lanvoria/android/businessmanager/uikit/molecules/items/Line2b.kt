/*
 * Renders one clickable list row with an icon on the left and a single-line title beside it, plus
 * a preview sample. The outer Surface takes the click and spans the full width. Inside it, a Row
 * holds a fixed 48 dp square that centers the icon drawn by indicator1, and the remaining width
 * goes to header3 with the title. Background and text colors come from MaterialTheme's background
 * and onBackground, so the row follows the active theme.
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
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3

//region preview

@Composable
@Preview
fun previewLine2b() {
    // The preview leaves out iconColor, so the icon uses the default onBackground color and has no
    // content description.
    line2b(
        imageVector = Icons.Filled.Book,
        contentDescriptor = null,
        title = "Title",
        onClick = { }
    )
}

//endregion preview

/**
 * Line2b : componente Molecola che rappresenta una riga di una lista di righe.
 * Line2b è formata dai seguenti componenti:
 *
 * - icon rappresentativo dell'entità.
 *
 * - titolo dell'entità.
 *
 * @param imageVector [ImageVector] : icona associata all'entity
 *
 * @param contentDescriptor [String] : descrizione dell'icona
 *
 * @param iconColor [Color] : colore associato alla icona imageVector
 *
 * @param title [String] : titolo dell'entità
 *
 * @param onClick [() -> Unit] : azione associata al componente
 */
@Composable
fun line2b(imageVector: ImageVector,
           contentDescriptor: String?,
           title: String,
           iconColor: Color = MaterialTheme.colorScheme.onBackground,
           onClick: () -> Unit) {
    // Because clickable comes before fillMaxWidth in the chain, the whole full-width row, padding
    // included, is the touch target.
    Surface(
        color = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
        tonalElevation = 0.dp,
        modifier = Modifier
            .clickable(
                onClick = onClick,
            )
            .fillMaxWidth(1.0f),
    ) {
        // Padding is applied before height, so the content area is 48 dp tall and the row takes 64
        // dp in total (8 + 48 + 8).
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(8.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 48×48 dp box keeps every title starting at the same horizontal offset,
            // whatever the size of the icon.
            Column (
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                indicator1(
                    imageVector = imageVector,
                    contentDescriptor = contentDescriptor,
                    iconColor = iconColor
                )
            }
            // fillMaxWidth here takes only the width left after the icon box, and
            // align(CenterVertically) overrides the Row's Top alignment for this column.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // maxLines = 1 keeps a long title from growing past the fixed 48 dp row height,
                // and the text always uses onBackground, never iconColor.
                header3(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 1,
                )
            }
        }
    }
}
