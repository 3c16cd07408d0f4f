/*
 * Adds a white logout icon button to a row scope, such as the actions slot of a top app bar. A tap
 * first records a "click_logout" analytics event with no parameters and then navigates to the
 * "logout" route.
 */
package it.lanvoria.android.businessmanager.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics

@Composable
internal fun RowScope.TopAppBarNavigation(context: Context, navController: NavController) {
    IconButton(
        onClick = {
            FirebaseAnalytics.getInstance(context).logEvent("click_logout", null)
            navController.navigate("logout")
        }
    ) {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                tint = Color.White,
                imageVector = Icons.Filled.Logout,
                contentDescription = "logout"
            )
        }
    }
}
