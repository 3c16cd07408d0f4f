/*
 * Renders a static about-us page inside a Material 3 scaffold. The page has a collapsing top bar
 * whose back arrow navigates to the "choose" route, the shared bottom navigation bar with five
 * destinations, and a padded column of text lines loaded from string resources. Scrolling drives
 * the top bar's collapse through a nested scroll connection. Tapping the third text line passes
 * the current context and a configured email address to writeEmail.
 */
package it.lanvoria.android.businessmanager.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject

@ExperimentalMaterial3Api
@Composable
fun AboutUsScreen(
    navController: NavController
) {
    // The Scaffold modifier and the TopAppBar must share this one instance so that scroll events
    // from the content reach the bar that collapses.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // Captured during composition because the click lambda below runs outside it, where
    // stringResource cannot be called.
    val context = LocalContext.current

    // The innerPadding supplied to the content is applied before the extra 16 dp, so the text
    // clears both the top and bottom bars.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = "About us") },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.navigate("choose") },
                        content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
                    )
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            BottomNavigationObject(
                navController = navController,
                items = listOf(
                    BottomNavItem.Dashboard,
                    BottomNavItem.Manager,
                    BottomNavItem.Reports,
                    BottomNavItem.Settings,
                    BottomNavItem.AboutUs
                )
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                body2(text = stringResource(R.string.about_us_line1))
                body2(text = stringResource(R.string.about_us_line2))
                // The 16 dp of vertical padding sets the two descriptive lines apart from the
                // contact line that follows.
                Divider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp))
                // The address is read through context.getString only when the line is tapped, not
                // during composition.
                body2(
                    text = stringResource(R.string.about_us_line3_link_email),
                        modifier = Modifier.clickable(true, onClick = {
                            val emailWebsite = context.getString(R.string.about_us_email)

                            writeEmail(context,emailWebsite)
                        }))
                body2(text = stringResource(R.string.about_us_line4))

            }
        }
    )
}
