/*
 * Draws a tappable full-width list row with a 48dp icon cell on the left, a title and one-line
 * description in the middle, and up to two small circular charts on the right. line1b wraps the
 * layout in a Surface that holds the click handler and colors. Inside, a Row gives the middle
 * Column all leftover width through weight, so the fixed 48dp side cells keep their size. The
 * optional Double lists are converted to Float before they reach SmallCircularChart1, and
 * previewLine1b renders one sample row under the app theme.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.items

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.lanvoria.android.businessmanager.ui.theme.BusinessManagerTheme
import it.lanvoria.android.businessmanager.uikit.atoms.indicator.indicator1
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.charts.SmallCircularChart1

/**
 * The two previews differ only in uiMode, so the same row is checked against the light and dark
 * schemes on a landscape Pixel 5 frame.
 */
@Preview(name = "day", device = "spec:parent=pixel_5,orientation=landscape", uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "night", device = "spec:parent=pixel_5,orientation=landscape", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun previewLine1b(){
    // The theme wrapper matters because line1b's default colors read MaterialTheme.colorScheme, so
    // the preview shows the app's own palette.
    BusinessManagerTheme{
        // Only the required arguments are passed, so both progress lists stay null and the preview
        // shows no chart cells.
        line1b(
            imageVector = Icons.Filled.Place,
            contentDescriptor = "Place icon",
            title = "My place",
            description = "Via Esempio 1, Città (XX)",
            onClick = {}
        )
    }
}

/**
 * Color defaults are read from MaterialTheme when the row is composed, so they follow whatever
 * theme encloses the caller. colorContent is used both as the Surface content color and explicitly
 * on both texts, while colorIcon tints only the icon.
 */
@Composable
fun line1b(imageVector: ImageVector,
           contentDescriptor: String?,
           title: String,
           description: String,
           colorContent: Color = MaterialTheme.colorScheme.onBackground,
           colorContainer: Color = MaterialTheme.colorScheme.primary,
           colorIcon: Color = MaterialTheme.colorScheme.onBackground,
           onClick: () -> Unit,
           progressValue: List<Double>? = null,
           progressValue2: List<Double>? = null,
){
    // The clickable sits on the Surface, so the whole row, including the Row's 8dp inner padding,
    // responds to taps.
    Surface(modifier = Modifier
        .clickable(onClick = onClick)
        .fillMaxWidth(),
        color = colorContainer,
        contentColor = colorContent

    ) {
        // Padding comes before height, so the content area is 48dp tall and the row totals 64dp
        // whatever the text length.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .height(48.dp)
        ) {
            Column(
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
                    .padding(0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 32dp icon centered in the 48dp cell leaves an 8dp margin on every side.
                indicator1(
                    imageVector = imageVector,
                    contentDescriptor = contentDescriptor,
                    modifier = Modifier
                        .height(32.dp)
                        .width(32.dp),
                    iconColor = colorIcon
                )
            }
            // For example, with both charts shown this column gets the row width minus 16dp of
            // padding and 144dp of fixed cells.
            Column(modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
            )
            {
                header3(
                    text = title,
                    color = colorContent,
                    maxLines = 1
                )
                // Ellipsis with a single line cuts long descriptions with an ellipsis instead of
                // wrapping past the fixed row height.
                body2(
                    text = description,
                    textOverflow = TextOverflow.Ellipsis,
                    color = colorContent,
                    maxLines = 1
                )
            }
            // A null list removes the chart cell entirely. An empty list still shows the cell and
            // passes an empty list to the chart.
            if(progressValue!=null){
                Column(
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp)
                        .padding(0.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 40dp chart sits centered in a 48dp cell. Both charts use the same two
                    // container colors from the theme.
                    SmallCircularChart1(
                        values = progressValue.map { it.toFloat() },
                        colors = listOf(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.tertiaryContainer),
                        size = 40.dp,
                        gapBetweenCircles = 5.dp,
                        thickness = 12.dp
                    )
                }
                // The second chart is only shown together with the first one
                if(progressValue2!=null){
                    Column(
                        modifier = Modifier
                            .width(48.dp)
                            .height(48.dp)
                            .padding(0.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SmallCircularChart1(
                            values = progressValue2.map { it.toFloat() },
                            colors = listOf(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.tertiaryContainer),
                            size = 40.dp,
                            gapBetweenCircles = 5.dp,
                            thickness = 12.dp
                        )
                    }
                }
            }
        }
    }
}
