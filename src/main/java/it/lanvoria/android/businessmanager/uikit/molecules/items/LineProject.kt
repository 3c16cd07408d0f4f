/*
 * Draws one clickable, full-width list row for a project, with an icon on the left and up to five
 * text lines to its right. Surface supplies the click target and colours, and a Row splits the
 * space between a fixed 48dp icon box and a ConstraintLayout for the text. Title, description and
 * customer stack down the left edge, while value and value2 stack down the right edge. The preview
 * renders the row with sample strings and primary-container colours.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import it.lanvoria.android.businessmanager.uikit.atoms.indicator.indicator1
import it.lanvoria.android.businessmanager.utils.emptyString

/**
 * Passes explicit primary-container colours instead of relying on the background defaults, and
 * leaves colorIcon at its default.
 */
@Composable
@Preview
fun previewLineProject() {
    lineProject(
        imageVector = Icons.Filled.Book,
        title = "Title",
        description = "Description",
        customer = "Customer",
        value = "value",
        value2 = "value2",
        contentDescriptor = null,
        colorContent = MaterialTheme.colorScheme.onPrimaryContainer,
        colorContainer = MaterialTheme.colorScheme.primaryContainer,
        onClick = { }
    )
}

/**
 * customer, value and value2 are nullable, and each is turned into a non-null string with orEmpty
 * before display. A null therefore renders as an empty Text and does not remove the slot from the
 * layout. colorContent sets both the Surface content colour and each Text colour, while colorIcon
 * only tints the indicator.
 */
@Composable
fun lineProject(
    imageVector: ImageVector,
    contentDescriptor: String? = null,
    title: String,
    description: String,
    customer: String? = emptyString(),
    value: String? = emptyString(),
    value2: String? = emptyString(),
    colorContent: Color = MaterialTheme.colorScheme.onBackground,
    colorContainer: Color = MaterialTheme.colorScheme.background,
    colorIcon: Color = MaterialTheme.colorScheme.onBackground,
    onClick: () -> Unit
) {
    // fillMaxWidth sizes the Surface, so the whole row width responds to onClick.
    Surface(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        color = colorContainer,
        contentColor = colorContent
    ) {
        // Padding comes before height, so the 48dp height is inside the 8dp padding, giving 8 + 48
        // + 8 = 64dp in total.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A 48dp square that centres a 32dp indicator leaves 8dp of space on every side of the
            // icon.
            Column(
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Arguments are positional: the image, the content description, a 32dp square
                // modifier and the icon colour.
                indicator1(
                    imageVector,
                    contentDescriptor,
                    Modifier
                        .height(32.dp)
                        .width(32.dp),
                    colorIcon
                )
            }
            // The Row measures the fixed-width column first, so fillMaxWidth here takes the width
            // that remains. The align call centres this block vertically even though the Row
            // aligns to Top.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
            ) {
                // Creates one reference per Text so the texts can anchor to each other.
                val (titleRef, descriptionRef, customerRef, valueRef, value2Ref) = createRefs()
                Text(
                    text = title,
                    color = colorContent,
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                )
                Text(
                    text = description,
                    color = colorContent,
                    modifier = Modifier.constrainAs(descriptionRef) {
                        // Chains below the title, and customer chains below this in turn, so the
                        // left stack reads top to bottom.
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                    }
                )
                Text(
                    text = customer.orEmpty(),
                    color = colorContent,
                    modifier = Modifier.constrainAs(customerRef) {
                        top.linkTo(descriptionRef.bottom)
                        start.linkTo(parent.start)
                    }
                )
                // Anchored to the end edge, so the right stack lines up right-aligned, independent
                // of the left stack.
                Text(
                    text = value.orEmpty(),
                    color = colorContent,
                    modifier = Modifier.constrainAs(valueRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                )
                Text(
                    text = value2.orEmpty(),
                    color = colorContent,
                    modifier = Modifier.constrainAs(value2Ref) {
                        // Sits directly beneath value at the same end edge.
                        top.linkTo(valueRef.bottom)
                        end.linkTo(parent.end)
                    }
                )
            }
        }
    }
}
