/*
 * Holds two fixed composable lambdas for the report list screen: a "Reports" title and a back
 * arrow. Both take their colour from the theme's primary colour, and each is created once and
 * reused.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@Suppress("ktlint:standard:function-naming")
@StabilityInferred(parameters = 0)
object ComposableSingletonsReportListKt {
    @JvmField
    val lambda_1: @Composable () -> Unit =
        @Composable {
            // Reading the colour from the theme inside the lambda means it changes with the theme,
            // even though the lambda instance itself is never rebuilt.
            Text(text = "Reports", color = MaterialTheme.colorScheme.primary)
        }

    @JvmField
    val lambda_2: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Navigate back",
                tint = MaterialTheme.colorScheme.primary
            )
        }
}
