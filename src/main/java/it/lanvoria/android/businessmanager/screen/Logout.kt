/*
 * Shows a logout confirmation screen with a top bar, a short prompt and two tappable rows placed
 * between dividers. The home button in the top bar and the home row both navigate to the "choose"
 * route. The logout row calls the caller-supplied logout lambda first and then navigates to
 * "login", so the caller's logout work has already run when the login screen is requested.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.atoms.text.body1
import it.lanvoria.android.businessmanager.uikit.molecules.items.line2b
import it.lanvoria.android.businessmanager.viewmodels.UserViewModel

/**
 * The opt-in is needed because the Material 3 TopAppBar used below is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun logoutScreen(navController: NavController, logout: () -> Unit) {
    val model: UserViewModel = hiltViewModel()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(text = "Logout") },
            navigationIcon = {
                IconButton(onClick = { navController.navigate("choose") }) {
                    Icon(
                        Icons.Filled.Home,
                        contentDescription = "go to home"
                    )
                }
            }
        )
    },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The 16dp side padding and 8dp vertical padding go on top of the Scaffold's
                // padding, which the Column already applies.
                body1(
                    "Complete the logout or go back to home",
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp
                    )
                )
                Divider()
                // The same home label fills both string arguments of line2b, and tapping the row
                // does the same as the top bar's home button.
                line2b(
                    Icons.Filled.Home,
                    stringResource(id = R.string.home),
                    stringResource(id = R.string.home),
                    onClick = { navController.navigate("choose") }
                )
                // Order matters here: logout is called before navigation, so the login route is
                // requested only after the caller's logout work has been invoked.
                line2b(
                    Icons.Filled.Logout,
                    stringResource(id = R.string.logout),
                    stringResource(id = R.string.logout),
                    onClick = {
                        logout()
                        navController.navigate("login")
                    }
                )
                Divider()
            }
        }
    )
}
