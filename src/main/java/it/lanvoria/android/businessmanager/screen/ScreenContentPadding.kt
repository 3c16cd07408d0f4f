/*
 * Adds a fixed 16dp margin on every side to the inner padding passed in, so content keeps that
 * spacing beyond the container's own insets.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
internal fun screenContentPadding(
    innerPadding: PaddingValues,
): PaddingValues {
    val extra = 16.dp
    // Start and end are resolved as left-to-right. For example, an inner padding of start 0dp and
    // top 64dp gives start 16dp and top 80dp.
    return PaddingValues(
        start = extra + innerPadding.calculateStartPadding(LayoutDirection.Ltr),
        top = extra + innerPadding.calculateTopPadding(),
        end = extra + innerPadding.calculateEndPadding(LayoutDirection.Ltr),
        bottom = extra + innerPadding.calculateBottomPadding(),
    )
}
