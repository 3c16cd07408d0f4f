/*
 * Renders a fixed, top-to-bottom list of thirteen line1b rows, each with the same title and
 * description text, an empty click handler and its own mix of theme colors. Colors are read from
 * MaterialTheme.colorScheme, so they follow whatever theme wraps the call site. The progress
 * parameters are passed as lists in the first four rows, as null in one row, and left out in the
 * rest.
 */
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
 * Takes no parameters, and every value below is hard-coded, so changing a row means editing its
 * call.
 */
@Composable
fun Line1bItems() {
    // The bare Modifier adds no size, padding or scroll, so rows past the available height can
    // only be reached if a parent scrolls.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both lists here have two entries starting at 0.0. The container is full-opacity primary,
        // the first of three alpha steps (1.0, 0.6, 0.3) across this row and the next two.
        line1b(
            imageVector = Icons.Filled.CheckCircle,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onBackground,
            colorIcon = MaterialTheme.colorScheme.background,
            colorContainer = MaterialTheme.colorScheme.primary,
            onClick = { },
            progressValue = listOf(0.0, 10.4),
            progressValue2 = listOf(0.0, 20.3)
        )
        // The two lists here hold different values from each other, so the progressValue and
        // progressValue2 values can be told apart in this row.
        line1b(
            imageVector = Icons.Filled.PlayCircle,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onBackground,
            colorIcon = MaterialTheme.colorScheme.background,
            colorContainer = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
            onClick = { },
            progressValue = listOf(30.0, 10.0),
            progressValue2 = listOf(50.0, 90.0)
        )
        // Each list now holds a single 0.0 instead of two values, and the container is primary at
        // 30 percent opacity.
        line1b(
            imageVector = Icons.Filled.PauseCircle,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onBackground,
            colorIcon = MaterialTheme.colorScheme.background,
            colorContainer = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
            onClick = { },
            progressValue = listOf(0.0),
            progressValue2 = listOf(0.0)
        )
        // Content and icon use the primaryContainer pairing over a solid primary container, with
        // the same single-zero lists as the row above.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onPrimaryContainer,
            colorIcon = MaterialTheme.colorScheme.primaryContainer,
            colorContainer = MaterialTheme.colorScheme.primary,
            onClick = { },
            progressValue = listOf(0.0),
            progressValue2 = listOf(0.0)
        )
        // From here on, most rows leave out progressValue and progressValue2, so they take
        // whatever defaults line1b declares for those parameters.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onSecondary,
            colorIcon = MaterialTheme.colorScheme.secondary,
            colorContainer = MaterialTheme.colorScheme.onSecondary,
            onClick = { }
        )
        // The trailing comma after onClick is valid Kotlin and changes nothing. This row uses
        // primary for the container instead of repeating the content color.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onSecondaryContainer,
            colorIcon = MaterialTheme.colorScheme.secondaryContainer,
            colorContainer = MaterialTheme.colorScheme.primary,
            onClick = { },
        )
        // Passing null compiles only because both progress parameters are nullable. Whether this
        // row renders like the omitted ones depends on line1b's defaults.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onTertiary,
            colorIcon = MaterialTheme.colorScheme.tertiary,
            colorContainer = MaterialTheme.colorScheme.onTertiary,
            onClick = { },
            progressValue = null,
            progressValue2 = null
        )
        // From the fifth row on, content takes an onX color and the icon takes the matching X. The
        // container repeats the content color except here and in the secondaryContainer row, which
        // use primary.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onTertiaryContainer,
            colorIcon = MaterialTheme.colorScheme.tertiaryContainer,
            colorContainer = MaterialTheme.colorScheme.primary,
            onClick = { }
        )
        // Content and container both get onError, while the icon gets error.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onError,
            colorIcon = MaterialTheme.colorScheme.error,
            colorContainer = MaterialTheme.colorScheme.onError,
            onClick = { }
        )
        // Unlike the other two container rows, this one keeps onErrorContainer as its container
        // rather than switching to primary.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onErrorContainer,
            colorIcon = MaterialTheme.colorScheme.errorContainer,
            colorContainer = MaterialTheme.colorScheme.onErrorContainer,
            onClick = { }
        )
        // This row has the same content and icon colors as the first row. It differs in its icon,
        // its container color and its omitted progress lists.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onBackground,
            colorIcon = MaterialTheme.colorScheme.background,
            colorContainer = MaterialTheme.colorScheme.onBackground,
            onClick = { }
        )
        // The surface pairing follows the onX, X, onX pattern of the row above.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onSurface,
            colorIcon = MaterialTheme.colorScheme.surface,
            colorContainer = MaterialTheme.colorScheme.onSurface,
            onClick = { }
        )
        // This is the last row. A new row needs only these named arguments, since both progress
        // parameters may be left out.
        line1b(
            imageVector = Icons.Filled.Book,
            contentDescriptor = null,
            title = "Title",
            description = "Description2",
            colorContent = MaterialTheme.colorScheme.onSurfaceVariant,
            colorIcon = MaterialTheme.colorScheme.surfaceVariant,
            colorContainer = MaterialTheme.colorScheme.onSurfaceVariant,
            onClick = { }
        )

    }
}
