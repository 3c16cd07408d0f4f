/*
 * Draws a Material bottom bar with one item per destination and highlights the one whose route
 * equals the current back-stack destination's route. Tapping an item navigates to its route. The
 * back-stack entry is read as Compose state, so each navigation recomposes the bar and moves the
 * highlight.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.navigation

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * The default list shows five of the destinations; callers pass their own list to show others,
 * such as Manager or Customers.
 */
@Composable
fun BottomNavigationObject(
    navController: NavController,
    items: List<BottomNavItem> = listOf(
        BottomNavItem.Dashboard,
        BottomNavItem.Projects,
        BottomNavItem.Reports,
        BottomNavItem.Settings,
        BottomNavItem.AboutUs,
    )
) {
    BottomNavigation(
        backgroundColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ) {
        val navBackStackEntry = navController.currentBackStackEntryAsState().value
        // This is null before any destination is on the back stack, and then no item is selected.
        val currentRoute = navBackStackEntry?.destination?.route

        // Tapping calls navigate with default options, so the route is pushed onto the back stack
        // even when it is already the current one.
        items.forEach { screen ->
            BottomNavigationItem(
                selected = currentRoute == screen.screen_route,
                onClick = {
                    navController.navigate(screen.screen_route)
                },
                icon = {
                    Icon(
                        imageVector = screen.icon,
                        contentDescription = stringResource(screen.title)
                    )
                },
                label = {
                    Text(
                        text = stringResource(screen.title),
                        fontSize = 9.sp
                    )
                },
                alwaysShowLabel = true,
                selectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer.copy(0.4f)
            )
        }
    }
}
