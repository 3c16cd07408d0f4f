/*
 * Defines the fixed set of bottom-bar destinations, each pairing a string resource id for its
 * label, a Material icon, and the route string that the bar both navigates to and compares with
 * the current destination.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Shop
import androidx.compose.material.icons.filled.Store
import androidx.compose.ui.graphics.vector.ImageVector

import it.lanvoria.android.businessmanager.R

/**
 * Sealed, so every destination is one of the singletons below. The title is a string resource id
 * resolved when drawn. The screen_route must equal a route in the navigation graph exactly,
 * because selection is a plain string comparison.
 */
sealed class BottomNavItem(
    var title: Int, var icon: ImageVector, var screen_route: String
) {
    /**
     * The home entry's route is "choose", so it shows as selected only when the current
     * destination route is exactly that string.
     */
    object Dashboard :
        BottomNavItem(R.string.home, Icons.Filled.Home, "choose")

    object Settings :
        BottomNavItem(R.string.settings, Icons.Filled.Settings, "settings")

    object Manager :
        BottomNavItem(R.string.manager, Icons.Filled.ManageAccounts, "manager")

    object Companies :
        BottomNavItem(R.string.companies, Icons.Filled.Store, "companyList")

    object Customers :
        BottomNavItem(R.string.customers, Icons.Filled.Person, "customerList")

    object Projects :
        BottomNavItem(R.string.projects, Icons.Filled.FolderOpen, "projectList")

    object Reports :
        BottomNavItem(R.string.reports, Icons.Filled.Insights, "reportList")

    object Subscriptions :
        BottomNavItem(R.string.ShoppingCart, Icons.Filled.Shop, "extended_license_options")

    object AboutUs :
        BottomNavItem(R.string.abountUs, Icons.Filled.Info, "about_us")

}
