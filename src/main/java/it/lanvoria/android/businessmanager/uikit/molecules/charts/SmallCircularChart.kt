/*
 * Draws concentric progress rings on a Canvas, one per value, treating each value as a percentage
 * of a full turn. Each ring is a faint full circle with a coloured arc drawn on top, starting at
 * 12 o'clock.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With a 100dp box and a 28dp gap, the two rings have diameters of 72dp and 44dp.
 */
@Preview(showBackground = true)
@Composable
fun previewCircularChartSmall() {
    SmallCircularChart1(
        values = listOf(3f, 10f),
        size = 100.dp, // Specify the size
        thickness = 10.dp, // Width of the arc
        gapBetweenCircles = 28.dp
    )
}

/**
 * Ring index picks colors[index], so colors needs at least as many entries as values.
 */
@Composable
fun SmallCircularChart1(
        values: List<Float> = listOf(65f, 60f, 55f),
        colors: List<Color> = listOf(
                Color(0xFFBE1558),
                Color(0xFFE75874),
                Color(0xFFFBCBC9)
        ),
        backgroundCircleColor: Color = Color.LightGray.copy(alpha = 0.3f),
        legend: List<String> = listOf("Mango", "Apple", "Melon"),
        size: Dp = 280.dp,
        thickness: Dp = 16.dp,
        gapBetweenCircles: Dp = 42.dp
) {
    // Percent to degrees: 3 becomes 10.8 and 10 becomes 36.
    val sweepAngles = values.map { (360 * it / 100) }
    Canvas(modifier = Modifier.size(size)) {

        // Holds a diameter despite its name.
        var radius: Float = size.toPx()
        repeat(values.size) {
            // Shrunk before drawing, so the outer ring is one gap smaller than the box; the arc's
            // offset (size - radius) / 2 centres its square on the circle.
            radius -= gapBetweenCircles.toPx()
            // Drawn before the arc so the arc paints over it.
            drawCircle(
                color = backgroundCircleColor,
                radius = radius / 2, // divide by 2 because we are using radius not diameter
                style = Stroke(width = thickness.toPx(), cap = StrokeCap.Butt)
            )
            // Draw the arc
            drawArc(
                color = colors[it],
                startAngle = -90f,
                sweepAngle = sweepAngles[it],
                useCenter = false,
                topLeft = Offset(
                    (size.toPx() - radius) / 2,
                    (size.toPx() - radius) / 2
                ),
                size = Size(radius, radius),
                style = Stroke(width = thickness.toPx(), cap = StrokeCap.Round),
            )
        }
    }
}
