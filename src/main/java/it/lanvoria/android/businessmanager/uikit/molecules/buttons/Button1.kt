/*
 * Shows a Material 3 Button whose label is drawn by body2, so callers pass only the text and click
 * handler. previewButton1 wraps it in BusinessManagerTheme for the preview.
 */
package it.lanvoria.android.businessmanager.uikit.molecules.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import it.lanvoria.android.businessmanager.ui.theme.BusinessManagerTheme
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2

@Preview
@Composable
fun previewButton1() {
    BusinessManagerTheme {
        button1("Active now 3,90€/month", onClick = { })
    }
}

@Composable
fun button1(
    text: String,
    onClick: () -> Unit,
) {
    Button(onClick = onClick) {
        // onPrimary is used so the label contrasts with the Button's default primary-coloured
        // container.
        body2(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary
        )
    }
}
