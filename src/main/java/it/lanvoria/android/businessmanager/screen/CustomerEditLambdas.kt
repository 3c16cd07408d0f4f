package it.lanvoria.android.businessmanager.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * The stateless slot contents of customerEditScreen, in the order they appear there: the title, the
 * Save, Cancel and Delete icons, then the labels of the text fields. The numbers follow the sorted
 * names lambda-1, lambda-10 to lambda-14, lambda-2 to lambda-9, which is why
 * ComposableSingletonsCustomerEditKt wraps them out of order.
 */

// lambda_1: the top bar title
internal fun CustomerEditLambda1(): @Composable () -> Unit = { Text("Customer edit") }

// lambda_10 to lambda_14: the State, Email, Phone, Target Value and Target Value 2 labels
internal fun CustomerEditLambda2(): @Composable () -> Unit = { Text("State") }

internal fun CustomerEditLambda3(): @Composable () -> Unit = { Text("Email") }

internal fun CustomerEditLambda4(): @Composable () -> Unit = { Text("Phone") }

internal fun CustomerEditLambda5(): @Composable () -> Unit = { Text("Target Value") }

internal fun CustomerEditLambda6(): @Composable () -> Unit = { Text("Target Value 2") }

// lambda_2 to lambda_4: the Save, Cancel and Delete icons
internal fun CustomerEditLambda7(): @Composable () -> Unit =
    { Icon(imageVector = Icons.Filled.Save, contentDescription = "Save") }

internal fun CustomerEditLambda8(): @Composable () -> Unit =
    { Icon(imageVector = Icons.Filled.Cancel, contentDescription = "Cancel") }

internal fun CustomerEditLambda9(): @Composable () -> Unit =
    { Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete") }

// lambda_5 to lambda_9: the Name, Address, ZIP, City and Country labels
internal fun CustomerEditLambda10(): @Composable () -> Unit = { Text("Name") }

internal fun CustomerEditLambda11(): @Composable () -> Unit = { Text("Address") }

internal fun CustomerEditLambda12(): @Composable () -> Unit = { Text("ZIP") }

internal fun CustomerEditLambda13(): @Composable () -> Unit = { Text("City") }

internal fun CustomerEditLambda14(): @Composable () -> Unit = { Text("Country") }
