/*
 * Shows a license-limit alert whose visibility is driven by a boolean state the caller owns. Every
 * way out of the dialog (tapping outside, Cancel or Options) writes false to that state, and
 * Options also navigates to the extended license options route.
 */
package it.lanvoria.android.businessmanager.uikit.templates.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

@Composable
fun licenseLimitDialog(navController: NavController, flagVisible: MutableState<Boolean>) {
    // Nothing is composed while the flag is false, so setting it to true is how callers open the
    // dialog.
    if (flagVisible.value) {
        AlertDialog(onDismissRequest = {
            flagVisible.value = false
        },
            confirmButton = {
                TextButton(
                    onClick = {
                        flagVisible.value = false
                        navController.navigate("extended_license_options")
                    }
                ) {
                    Text("Options")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        flagVisible.value = false
                    }
                ) {
                    Text("Cancel")
                }
            },
            title = { Text("License limit reached") },
            text = { Text("The current license limits how many entries you can add for this entity. Log in to extend.") })
    }
}
