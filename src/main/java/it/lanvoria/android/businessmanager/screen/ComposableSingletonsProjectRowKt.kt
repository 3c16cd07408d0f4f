/*
 * Holds fixed, parameterless composable lambdas as fields of one object: a header image loaded
 * through Coil, a "Project Rows" title, a back arrow, a row of two green label chips, and several
 * action icons. None of them takes arguments or keeps state of its own, so each field is created
 * once, when the object is first used, and the same instance can be passed to any composable slot.
 * The fields never call one another, and each caller picks one by its field name.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import it.lanvoria.android.businessmanager.R

@Suppress("ktlint:standard:function-naming")
@StabilityInferred(parameters = 0)
object ComposableSingletonsProjectRowKt {

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val lambda_1: @Composable () -> Unit =
    @Composable {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The painter loads a local drawable rather than a URL, but it still needs the Context
            // from LocalContext, so this must run inside a composition. rememberAsyncImagePainter
            // keeps the same painter across recompositions, and crossfade(true) fades the image in
            // once it has loaded.
            val imageUri = rememberAsyncImagePainter(
                model = ImageRequest
                    .Builder(context = LocalContext.current)
                    .data(data = R.drawable.ic_projects)
                    .crossfade(true)
                    .build(),
                contentScale = ContentScale.Fit
            )
            // fillMaxWidth gives the image the whole width of the row, and ContentScale.Fit then
            // scales the drawable to fit inside it without cropping, keeping its aspect ratio.
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = imageUri,
                contentDescription = "Localized description",
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val lambda_2: @Composable () -> Unit =
        @Composable {
            // The title sits in a Row only to centre it vertically; with a single Text the Row
            // adds no spacing.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Project Rows")
            }
        }

    @JvmField
    val lambda_3: @Composable () -> Unit =
        @Composable {
            // The tint follows MaterialTheme.colorScheme.primary, so the arrow changes colour with
            // the active theme.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Navigate back",
                tint = MaterialTheme.colorScheme.primary
            )
        }

    @JvmField
    val lambda_4: @Composable () -> Unit =
        @Composable {
            // The labels are fixed, so exactly two chips are drawn every time.
            val labels = listOf("Label1", "Label2")
            // Modifier order matters here: the row first sizes to its content's height and the
            // full width, then clips anything the chips draw outside its bounds, and padding(1.dp)
            // is applied inside that clipped area. SpaceEvenly gives equal gaps before, between
            // and after the chips, so two chips get three equal gaps.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .clipToBounds()
                    .padding(1.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Each label becomes one LabelChip, and every chip is drawn in Color.Green.
                labels.forEach { label ->
                    LabelChip(label = label, color = Color.Green)
                }
            }
        }

    /**
     * lambda_5 and lambda_7 draw the same Edit icon, as do lambda_8 and lambda_10 with Download
     * and lambda_9 and lambda_11 with Delete. They are separate fields, so editing one does not
     * change its twin.
     */
    @JvmField
    val lambda_5: @Composable () -> Unit =
        @Composable {
            // With no tint argument, Icon falls back to its default tint, the ambient content
            // colour, unlike the back arrow, which uses the theme's primary colour.
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_6: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Folder,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_7: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_8: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Download,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_9: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_10: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Download,
                contentDescription = "project"
            )
        }

    @JvmField
    val lambda_11: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = "project"
            )
        }
}
