/*
 * Holds three shared composable lambdas: a primary-coloured "Customer" title, and back-arrow and
 * edit icons tinted with the primary colour. Each Icon's second argument is its content
 * description for accessibility services.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCustomerKt {
  internal var lambda_1: @Composable () -> Unit = {
    Text("Customer", color = MaterialTheme.colorScheme.primary)
  }

  internal var lambda_2: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Navigate back", tint = MaterialTheme.colorScheme.primary)
  }

  internal var lambda_3: @Composable () -> Unit = {
    Icon(Icons.Filled.Edit, "customerEdit", tint = MaterialTheme.colorScheme.primary)
  }
}
