/*
 * Holds two shared composable lambdas: a "Customers" title and a back arrow. Both read
 * MaterialTheme.colorScheme, so their colour comes from whichever theme surrounds the call site.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCustomerSearchKt {
  internal var lambda_1: @Composable () -> Unit = {
    Text("Customers", color = MaterialTheme.colorScheme.primary)
  }

  internal var lambda_2: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Navigate back", tint = MaterialTheme.colorScheme.primary)
  }
}
