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
 * Save, Cancel and Delete icons, then the labels of the text fields.
 */

// lambda_1: the top bar title
internal fun CustomerEditTitle(): @Composable () -> Unit = { Text("Customer edit") }

// lambda_10 to lambda_14: the State, Email, Phone, Target Value and Target Value 2 labels
internal fun CustomerEditStateLabel(): @Composable () -> Unit = { Text("State") }

/**
 * Each function returns a new lambda on every call, so the slot content is not the same object
 * across calls.
 */
internal fun CustomerEditEmailLabel(): @Composable () -> Unit = { Text("Email") }

internal fun CustomerEditPhoneLabel(): @Composable () -> Unit = { Text("Phone") }

internal fun CustomerEditTargetValueLabel(): @Composable () -> Unit = { Text("Target Value") }

internal fun CustomerEditTargetValue2Label(): @Composable () -> Unit = { Text("Target Value 2") }

// lambda_2 to lambda_4: the Save, Cancel and Delete icons
internal fun CustomerEditSaveIcon(): @Composable () -> Unit =
    { Icon(imageVector = Icons.Filled.Save, contentDescription = "Save") }

/**
 * The content descriptions are the only labels these icon-only buttons have for accessibility
 * services.
 */
internal fun CustomerEditCancelIcon(): @Composable () -> Unit =
    { Icon(imageVector = Icons.Filled.Cancel, contentDescription = "Cancel") }

internal fun CustomerEditDeleteIcon(): @Composable () -> Unit =
    { Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete") }

// lambda_5 to lambda_9: the Name, Address, ZIP, City and Country labels
internal fun CustomerEditNameLabel(): @Composable () -> Unit = { Text("Name") }

internal fun CustomerEditAddressLabel(): @Composable () -> Unit = { Text("Address") }

internal fun CustomerEditZipLabel(): @Composable () -> Unit = { Text("ZIP") }

internal fun CustomerEditCityLabel(): @Composable () -> Unit = { Text("City") }

internal fun CustomerEditCountryLabel(): @Composable () -> Unit = { Text("Country") }
