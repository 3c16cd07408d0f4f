/*
 * Holds one fixed composable lambda that draws a back arrow, tinted with the theme's primary
 * colour; it is created once, when the object is first used, and can be shared by any slot.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@Suppress("ktlint:standard:function-naming")
@StabilityInferred(parameters = 0)
object ComposableSingletonsReportGenericKt {
    @JvmField
    val lambda_1: @Composable () -> Unit =
        @Composable {
            // Because the tint is read from MaterialTheme, the colour follows whichever theme
            // wraps the caller.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Navigate back",
                tint = MaterialTheme.colorScheme.primary
            )
        }
}
