package it.lanvoria.android.businessmanager.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsSettingsKt {

    /**
     * The operator lets a composable render this object by calling
     * ComposableSingletonsSettingsKt().
     */
    @Composable
    operator fun invoke() {
        // The colour is read from the MaterialTheme in effect where this is called, so the title
        // follows that theme.
        Text(text = "Settings", color = MaterialTheme.colorScheme.primary)
    }
}
