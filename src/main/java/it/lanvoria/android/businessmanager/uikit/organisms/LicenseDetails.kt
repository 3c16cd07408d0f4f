/*
 * Shows a license offer as a column with the title as a header and the description as body text,
 * followed by either one purchase button per item or a "Purchased" label. Each item Triple
 * supplies a price in its second element and a period code in its third, and a tapped button hands
 * the whole Triple back to click.
 */
package it.lanvoria.android.businessmanager.uikit.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.uikit.molecules.buttons.button1

@Preview
@Composable
fun licenseDetailsPreview(){
    licenseDetails(
        title = "Smart Month Subscription",
        description = "You can pay a small amount every month.",
        items = listOf(
            Triple("1", "2,90€", "P1M")
        ),
        alreadyActive = false
    ){}
}

@Composable
fun licenseDetails(
    title: String,
    description: String,
    items: List<Triple<String, String, String>>,
    alreadyActive: Boolean,
    click: (Triple<String, String, String>) -> Unit
){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        header3(text = title)
        body2(text = description)
        if(!alreadyActive) {
            // An empty list shows no buttons. Inside onClick, `it` is this item, so the callback
            // receives its Triple unchanged.
            items.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // With ("1", "2,90€", "P1M") the label reads "Active it now for 2,90€/month".
                    // An unrecognised code such as "P1W" is appended as is, giving "2,90€P1W".
                    button1(
                        text = "Active it now for ${it.second}" + if (it.third == "P1M") "/month" else if (it.third == "P1Y") "/year" else it.third,
                        onClick = {
                            click.invoke(it)
                        }
                    )
                }
            }
        } else {
            // When alreadyActive is true, items is not read at all.
            body2(text = "Purchased")
        }
    }
}
