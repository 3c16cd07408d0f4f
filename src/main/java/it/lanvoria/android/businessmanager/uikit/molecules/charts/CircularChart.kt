/*
 * Passes all its arguments on to SmallCircularChart1 and then lays out the legend itself, so the
 * legend list drives both the chart call and the rows beneath it.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.charts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2

/**
 * The rings of SmallCircularChart1 with their legend below them: one line per value, marked with
 * the color of its ring.
 */
@Composable
fun CircularChart1(
        values: List<Float>,
        colors: List<Color>,
        legend: List<String>,
        size: Dp,
        thickness: Dp,
        gapBetweenCircles: Dp
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        SmallCircularChart1(values, colors, legend = legend, size = size, thickness = thickness,
                gapBetweenCircles = gapBetweenCircles)
        // Rows follow legend, not values: colors[i] is read for each legend index, so colors needs
        // at least as many entries as legend. With three labels and two colours, the third row
        // throws IndexOutOfBoundsException.
        legend.forEachIndexed { i, text ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An 8dp circle filled with the row's colour is the marker, with a 4dp gap before
                // the text.
                Spacer(Modifier.size(8.dp).background(colors[i], CircleShape))
                Spacer(Modifier.width(4.dp))
                body2(text)
            }
        }
    }
}
