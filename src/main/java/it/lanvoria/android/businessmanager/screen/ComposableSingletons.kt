/*
 * Holds fixed pieces of Compose UI as lambda values stored once in nested singleton objects, one
 * object per screen, so each screen can pass the same instance as a title, app bar icon or list
 * item. None of the lambdas takes arguments or holds state, and each reads its color from
 * MaterialTheme.colorScheme at composition time, so the values must be invoked from inside a
 * composition.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3

object ScreenComposableSingletons {
    object LoginKt {
        /**
         * Reads the title from a string resource, so it follows the localized app name, unlike the
         * hard-coded English texts in the other objects.
         */
        internal val lambda_1 = @Composable {
            Text(
                text = stringResource(id = R.string.app_name),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }

    /**
     * The first three lambdas look like an app bar's title, back icon and refresh icon for the
     * subscription options screen; the last three are list content.
     */
    object ExtendeLicenseOptionsKt {
        internal val lambda_1 = @Composable {
            Text(
                text = "Subscription options",
                color = MaterialTheme.colorScheme.primary
            )
        }

        internal val lambda_2 = @Composable {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Navigate back",
                tint = MaterialTheme.colorScheme.primary
            )
        }

        internal val lambda_3 = @Composable {
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = "extended_license_options",
                tint = MaterialTheme.colorScheme.primary
            )
        }

        /**
         * The LazyItemScope receiver lets this be passed as the content of a lazy list item; the
         * body never uses the receiver, and each child is emitted straight into that item.
         */
        internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
            body2(
                text = "This App allows you to manage your data at same time from multiple devices.\n" +
                        "For this feature the App uses a cloud database and this has some costs for us."
            )
        }

        /**
         * The divider's 16dp bottom padding plus the header's 16dp top padding gives a 32dp gap
         * above the heading. The customer and project limits in this text are literal strings, and
         * nothing here reads a limit value.
         */
        internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
            body2(
                text = "We can offer only low traffic free subscription. We hope it could be sufficient for you. " +
                        "If you need more, there are some subscription option."
            )
            Divider(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 16.dp
                )
            )
            val title = "Free-Subscription is active"
            header3(
                text = title,
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
            )
            body2(
                text = "With this free subscription you can manage up to 6 customers and 6 projects."
            )
            body2(text = "The Free-subscription is already active.")
            Divider(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 16.dp
                )
            )
        }

        /**
         * A single padding(16.dp) applies 16dp on all four sides, setting this notice apart from
         * the unpadded paragraphs above.
         */
        internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
            body2(
                text = "If you received a promotion code, you can use it to activate the relative subscription. ",
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    object DashboardScreenKt {
        /**
         * The title is hard-coded, whereas LoginKt reads it from a string resource.
         */
        internal val lambda_1 = @Composable {
            androidx.compose.material3.Text(
                text = "Business Manager",
                color = MaterialTheme.colorScheme.primary
            )
        }

        internal val lambda_2 = @Composable {
            androidx.compose.material3.Icon(
                imageVector = Icons.Filled.Logout,
                contentDescription = "logout",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
