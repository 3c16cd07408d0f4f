/*
 * Shows the details of the customer held by CustomerViewModel: name, address, contact lines,
 * targets and status. The screen subscribes to the view model's current-customer LiveData, so it
 * redraws on every new value. Before the first value arrives, every field shows an empty string.
 * The top bar moves to the "customerList" or "customerEdit" route. Tapping the email or phone line
 * builds an Intent in writeEmail or callNumber and starts it through the screen's Context.
 */
package it.lanvoria.android.businessmanager.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun customerScreen(navController: NavHostController, customerViewModel: CustomerViewModel) {
    // The same behavior is wired into the Scaffold's nestedScroll and the TopAppBar, so the bar
    // hides while the column scrolls its content up and comes back on any downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val flingBehavior = ScrollableDefaults.flingBehavior()
    val context = LocalContext.current
    // observeAsState is called with no initial value, so customer is null until the LiveData
    // emits; that is why every field below falls back with ?: "".
    val customer by customerViewModel.currentCustomerLiveData.observeAsState()

    // Both bar buttons call navigate with a route name, which adds that destination to the back
    // stack.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text("Dettaglio cliente") },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            navController.navigate("customerList")
                        }) {
                        Icon(
                            Icons.Filled.ArrowBack,
                            contentDescription = "Localized description"
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            navController.navigate("customerEdit")
                        }) {
                        Icon(
                            Icons.Default.Edit,
                            contentDescription = "Localized description"
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState(), flingBehavior = flingBehavior)
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                header2(text = customer?.name ?: "", color = MaterialTheme.colorScheme.primary)
                Divider(modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp))
                body2(text = customer?.address ?: "")
                // As with the other fields, a null customer leaves each part empty.
                body2(text = "${customer?.zip ?: ""} - ${customer?.city ?: ""} (${customer?.state ?: ""}) - ${customer?.country ?: ""}")
                // padding comes before clickable in the chain, so the 8.dp gap above the text is
                // not part of the tap area. When the email is null, the tap does nothing.
                body2(text = "Email: ${customer?.email ?: ""}", modifier = Modifier.padding(top = 8.dp).clickable {
                    customer?.email?.let {
                        writeEmail(context, it)
                    }
                })
                // The raw phone string goes to callNumber unchanged. Tapping with no phone does
                // nothing.
                body2(text = "Tel.:${customer?.phone ?: ""}", modifier = Modifier.clickable {
                    customer?.phone?.let {
                        callNumber(context, it)
                    }
                })
                Divider(modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp))
                header3(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = "Targets",
                    color = MaterialTheme.colorScheme.primary
                )
                // A missing customer leaves the values empty here as well.
                body2(text = "Expected work hours: ${customer?.targetValue ?: ""}")
                body2(text = "Expected work amount: ${customer?.targetValue2 ?: ""}")

                Divider(modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp))
                // The status's name is shown with every underscore turned into a space, so a name
                // such as A_B reads "A B". A null customer or status shows nothing.
                body2(
                    text = customer?.status?.name?.replace("_", " ") ?: ""
                )
            }
        }
    )
}

/**
 * Sends an ACTION_SEND intent whose EXTRA_EMAIL is a one-element String array, since that extra
 * takes an array of recipients. Subject and body are empty strings, and the "message/rfc822" type
 * limits the offered apps to those that handle that MIME type.
 */
fun writeEmail(context: Context, emailAddress: String) {
    val email = Intent(Intent.ACTION_SEND)
    email.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
    email.putExtra(Intent.EXTRA_SUBJECT, "")
    email.putExtra(Intent.EXTRA_TEXT, "")

    //need this to prompts email client only
    email.type = "message/rfc822"
    // createChooser shows the app picker on every tap, even when the user has set a default app
    // for this kind of intent.
    context.startActivity(Intent.createChooser(email, "Choose an Email client :"))
}

/**
 * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no call
 * permission is needed. The "tel:" scheme is put before the number exactly as it is stored.
 */
fun callNumber(context: Context, phoneNumber: String) {
    val intent = Intent(
        Intent.ACTION_DIAL, Uri.parse(
            "tel:$phoneNumber"
        )
    )
    // If no installed app handles the intent, startActivity throws ActivityNotFoundException, and
    // nothing here catches it.
    context.startActivity(intent)
}
