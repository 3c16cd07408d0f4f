/*
 * Holds fixed composable lambdas for a bottom sheet: two rows built with line3, a padded
 * LazyColumn that lists those rows, and a text label about expanding or collapsing the sheet.
 */
package it.lanvoria.android.businessmanager.uikit.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.lanvoria.android.businessmanager.uikit.molecules.items.line3

object ComposableSingletonsBottomSheetKt {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    line3(title = "Ciccio", onClick = {})
  }

  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    line3(title = "Ciccio", onClick = {})
  }

  internal val lambda_3: @Composable ColumnScope.() -> Unit = {
    LazyColumn(
      modifier = Modifier.padding(2.dp),
      verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
      // Each item call adds one entry, so the column shows two identical rows in this order, 2dp
      // apart.
      item(content = lambda_1)
      item(content = lambda_2)
    }
  }

  /**
   * Needs a RowScope receiver, so it can only be passed where Row content is expected.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(text = "Expand/Collapse Bottom Sheet")
  }
}
