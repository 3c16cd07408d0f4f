/*
 * Holds composable lambdas, created once and reused: a primary-coloured "Customers" title, a
 * primary-tinted back arrow and a list divider.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCustomerListKt {
  internal var lambda_1: @Composable () -> Unit = {
    Text("Customers", color = MaterialTheme.colorScheme.primary)
  }

  internal var lambda_2: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Navigate back", tint = MaterialTheme.colorScheme.primary)
  }

  /**
   * Takes LazyItemScope as receiver, so it can be passed straight in as lazy list item content; it
   * ignores the scope and draws only a divider.
   */
  internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
    Divider()
  }
}
