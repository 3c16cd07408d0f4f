package it.lanvoria.android.businessmanager.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.businessmanager.models.ProjectRowModel
import it.lanvoria.android.businessmanager.uikit.molecules.items.lineProject
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel

/**
 * One project row in a list: an icon for its type, its name and description and, unless it is a
 * NOTE, its hours (value) and amount (value2). A tap selects the row before opening "projectRow",
 * so that screen reads this row.
 */
@Composable
fun ProjectRowItem(projectRow: ProjectRowModel, projectViewModel: ProjectViewModel, navController: NavHostController) {
    // The when is used as a value with no else branch, so it must cover every ProjectRowType; a
    // new type will not compile until it gets an icon here.
    val icon = when (projectRow.projectType) {
        ProjectRowType.NOTE -> Icons.Filled.Notes
        ProjectRowType.EXPENSE -> Icons.Filled.Payments
        ProjectRowType.ITEM -> Icons.Filled.Work
    }
    // NOTE rows have no values, as on the projectRow screen, which hides both fields for them.
    val hasValues = projectRow.projectType != ProjectRowType.NOTE
    // Hours are rounded to whole numbers and amounts to two decimals, using the device locale: 7.6
    // shows as "8" and 12.5 as "12.50".
    lineProject(
        imageVector = icon,
        contentDescriptor = projectRow.projectType.name,
        title = projectRow.name,
        description = projectRow.description,
        value = if (hasValues) "%.0f".format(projectRow.value) else null,
        value2 = if (hasValues) "%.2f".format(projectRow.value2) else null,
        onClick = {
            projectViewModel.selectProjectRow(projectRow.id)
            navController.navigate("projectRow")
        }
    )
}
