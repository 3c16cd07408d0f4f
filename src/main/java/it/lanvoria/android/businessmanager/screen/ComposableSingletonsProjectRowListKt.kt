/*
 * Holds parameterless composable lambdas for the project list screen: a title, a back arrow, Edit
 * and Folder icons, and an Add icon. Each one is a static field built once, when the object is
 * first used, and reused wherever it is passed. They share no state.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@Suppress("ktlint:standard:function-naming")
@StabilityInferred(parameters = 0)
object ComposableSingletonsProjectRowListKt {

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val lambda_1: @Composable () -> Unit =
        @Composable {
            // The title colour comes from the theme's primary colour, matching the back arrow
            // below.
            Text(text = "Project Rows", color = MaterialTheme.colorScheme.primary)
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

    @JvmField
    val lambda_3: @Composable () -> Unit =
        @Composable {
            // The Edit and Folder icons pass no tint, so they use the default content colour
            // rather than the primary colour.
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_4: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Folder,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_5: @Composable () -> Unit =
        @Composable {
            // The Add icon shares no state with the other fields, so changing its description or
            // image affects only the slot it is passed to.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "Localized description"
            )
        }
}
