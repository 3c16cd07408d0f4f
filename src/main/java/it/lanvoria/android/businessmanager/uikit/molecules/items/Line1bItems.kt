package it.lanvoria.android.businessmanager.uikit.molecules.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Lays out line1b rows one under another. Each row takes its title color from an "on" role and its
 * description color from the matching base role, so the list steps through the theme's color
 * pairs.
 */
@Composable
fun Line1bItems() {
    // The plain Modifier and top-start arrangement add no spacing or padding, so any gap between
    // rows comes from line1b itself.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first three rows share the primary color as background at full, 0.6 and 0.3 alpha,
        // so the same content can be compared at three strengths.
        line1b(
            icon = Icons.Filled.CheckCircle,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onBackground,
            descriptionColor = MaterialTheme.colorScheme.background,
            backgroundColor = MaterialTheme.colorScheme.primary,
            onClick = { },
            progressBar = listOf(0.0, 10.4),
            negativeProgressBar = listOf(0.0, 20.3)
        )
        // The two lists here hold different values from each other, so the progressBar and
        // negativeProgressBar values can be told apart in this row.
        line1b(
            icon = Icons.Filled.PlayCircle,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onBackground,
            descriptionColor = MaterialTheme.colorScheme.background,
            backgroundColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
            onClick = { },
            progressBar = listOf(30.0, 10.0),
            negativeProgressBar = listOf(50.0, 90.0)
        )
        // Single-element lists here, unlike the two-element lists in the rows above, so rows are
        // shown with both list lengths.
        line1b(
            icon = Icons.Filled.PauseCircle,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onBackground,
            descriptionColor = MaterialTheme.colorScheme.background,
            backgroundColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
            onClick = { },
            progressBar = listOf(0.0),
            negativeProgressBar = listOf(0.0)
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onPrimaryContainer,
            descriptionColor = MaterialTheme.colorScheme.primaryContainer,
            backgroundColor = MaterialTheme.colorScheme.primary,
            onClick = { },
            progressBar = listOf(0.0),
            negativeProgressBar = listOf(0.0)
        )
        // From here on, most rows leave out progressBar and negativeProgressBar, so they take
        // whatever defaults line1b declares for those parameters.
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onSecondary,
            descriptionColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.onSecondary,
            onClick = { }
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onSecondaryContainer,
            descriptionColor = MaterialTheme.colorScheme.secondaryContainer,
            backgroundColor = MaterialTheme.colorScheme.primary,
            onClick = { },
        )
        // Passes null explicitly instead of leaving the arguments out. If the defaults in line1b
        // ever change, this row will differ from the rows that omit them.
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onTertiary,
            descriptionColor = MaterialTheme.colorScheme.tertiary,
            backgroundColor = MaterialTheme.colorScheme.onTertiary,
            onClick = { },
            progressBar = null,
            negativeProgressBar = null
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onTertiaryContainer,
            descriptionColor = MaterialTheme.colorScheme.tertiaryContainer,
            backgroundColor = MaterialTheme.colorScheme.primary,
            onClick = { }
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onError,
            descriptionColor = MaterialTheme.colorScheme.error,
            backgroundColor = MaterialTheme.colorScheme.onError,
            onClick = { }
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onErrorContainer,
            descriptionColor = MaterialTheme.colorScheme.errorContainer,
            backgroundColor = MaterialTheme.colorScheme.onErrorContainer,
            onClick = { }
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onBackground,
            descriptionColor = MaterialTheme.colorScheme.background,
            backgroundColor = MaterialTheme.colorScheme.onBackground,
            onClick = { }
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onSurface,
            descriptionColor = MaterialTheme.colorScheme.surface,
            backgroundColor = MaterialTheme.colorScheme.onSurface,
            onClick = { }
        )
        line1b(
            icon = Icons.Filled.Book,
            iconDescription = null,
            title = "Title",
            description = "Description2",
            titleColor = MaterialTheme.colorScheme.onSurfaceVariant,
            descriptionColor = MaterialTheme.colorScheme.surfaceVariant,
            backgroundColor = MaterialTheme.colorScheme.onSurfaceVariant,
            onClick = { }
        )

    }
}
