/*
 * Shows an editable form for the customer that the view model currently holds, and saves or
 * deletes that customer. Each field is copied from the observed customer into its own remembered
 * state. The Save and Delete buttons pass those states to saveCustomer or deleteCustomer. Both
 * helpers run the view model's reactive call on the IO scheduler and share one loading flag that
 * the form reads to show a progress bar. On success they navigate to "customerList", and on
 * failure they show a toast and stay on the form.
 */
package it.lanvoria.android.businessmanager.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.lanvoria.android.businessmanager.constants.CustomerStatus
import it.lanvoria.android.businessmanager.models.CustomerModel
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel

import java.util.Locale

import timber.log.Timber

/**
 * Composable entry for the edit form. It reads the customer from
 * customerViewModel.currentCustomerLiveData and writes back only through the Save and Delete
 * actions, so typing in a field changes local state and never the view model.
 */
@ExperimentalComposeUiApi
@Composable
fun customerEditScreen(navController: NavHostController, customerViewModel: CustomerViewModel) {
    // The same behavior object goes to the Scaffold's nestedScroll and to the TopAppBar, so
    // scrolling the form collapses the bar and scrolling back up brings it back.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // Passed as the fling behavior of the column's verticalScroll below, together with enabled =
    // true and reverseScrolling = false.
    val scrollVerticalBehavior = ScrollableDefaults.flingBehavior()

    // This requester is attached only to the Name field's modifier.
    val requester = remember {
        FocusRequester()
    }

    // observeAsState starts as the LiveData's current value, which is null when nothing has been
    // posted yet, so every field below must accept null.
    val customer = customerViewModel.currentCustomerLiveData.observeAsState()

    // remember has no key here, so each field state is seeded once, from the customer value seen
    // at the first composition. Later emissions of the LiveData do not overwrite what the user has
    // typed.
    val name = remember {
        mutableStateOf(customer.value?.name)
    }
    val address = remember {
        mutableStateOf(customer.value?.address)
    }
    val city = remember {
        mutableStateOf(customer.value?.city)
    }
    val country = remember {
        mutableStateOf(customer.value?.country)
    }
    val state = remember {
        mutableStateOf(customer.value?.state)
    }
    val zip = remember {
        mutableStateOf(customer.value?.zip)
    }
    val email = remember {
        mutableStateOf(customer.value?.email)
    }
    val phone = remember {
        mutableStateOf(customer.value?.phone)
    }
    val status = remember {
        mutableStateOf(customer.value?.status)
    }
    // Unlike the text fields above, the target values are kept as non-null strings. A stored
    // 1500.0 is shown as "1500.0", and a missing customer or target starts as an empty field.
    val targetValue = remember {
        mutableStateOf(customer.value?.targetValue?.toString() ?: "")
    }
    val targetValue2 = remember {
        mutableStateOf(customer.value?.targetValue2?.toString() ?: "")
    }

    // This context is captured from composition but is not read by the two helpers, which build
    // their toasts from navController.context instead.
    val context = LocalContext.current
    // This is set true on subscribe and false on success or failure by the save and delete calls.
    val loading = remember {
        mutableStateOf(false)
    }
    Timber.i("View model ${name}")

    // The Scaffold's innerPadding keeps the scrolling column below the top bar. The column applies
    // it before its own 8.dp padding.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text("Customer edit") },
                actions = {
                    IconButton(onClick = {
                        saveCustomer(
                            customerViewModel,
                            customer,
                            name,
                            address,
                            zip,
                            city,
                            state,
                            country,
                            email,
                            phone,
                            status,
                            targetValue,
                            targetValue2,
                            navController,
                            loading
                        )
                    }) {
                        // Save passes the current snapshot of every field state. saveCustomer
                        // reads the .value of each state only at click time.
                        Icon(imageVector = Icons.Filled.Save, contentDescription = "Save")
                    }
                    IconButton(onClick = {
                        navController.navigate("customerList")
                    }) {
                        // Cancel navigates without calling the view model, so unsaved edits are
                        // dropped when the screen leaves composition.
                        Icon(imageVector = Icons.Filled.Cancel, contentDescription = "Cancel")
                    }

                    IconButton(onClick = {
                        deleteCustomer(customerViewModel, customer, navController, loading)
                    }) {
                        // Delete acts at once, with no confirmation step, on whatever customer the
                        // observed state holds at that moment.
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete")
                    }

                },

                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
        content = { innerPadding ->

            Column(
                Modifier
                    .verticalScroll(
                        rememberScrollState(),
                        true,
                        scrollVerticalBehavior,
                        false
                    )
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The bar is visible while a save or delete is in flight. It sits at the top of
                // the scrolling column, so it scrolls away with the content.
                if(loading.value){
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth()
                    )
                }


                // Each text field displays null as "". Once the user edits a field, its state
                // holds a real string, possibly empty, which saveCustomer stores as typed.
                TextField(
                    value = name.value ?: "",
                    onValueChange = {
                        name.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp)
                        .focusRequester(requester),
                    label = { Text("Name") },
                )

                TextField(
                    value = address.value ?: "",
                    onValueChange = {
                        address.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("Address") },
                )

                // The ZIP field uses a numeric keyboard only as an input hint. The value stays a
                // String, so leading zeros and any typed characters are kept.
                TextField(
                    value = zip.value ?: "",
                    onValueChange = {
                        zip.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("ZIP") },
                keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
                ),
                    singleLine = true,
                )

                TextField(
                    value = city.value ?: "",
                    onValueChange = {
                        city.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("City") },
                )

                TextField(
                    value = country.value ?: "",
                    onValueChange = {
                        country.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("Country") },
                )


                TextField(
                    value = state.value ?: "",
                    onValueChange = {
                        state.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("State") },
                )

                TextField(
                    value = email.value ?: "",
                    onValueChange = {
                        email.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("Email") },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email
                    )

                    ,

                    singleLine = true
                )

                // Phone is the last text field, so its keyboard shows a Done action instead of
                // moving focus on.
                TextField(
                    value = phone.value ?: "",
                    onValueChange = {
                        phone.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("Phone") },
                keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
                ),
                    singleLine = true
                )


                Text(
                    "Status",
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                )

                // One radio row is drawn per enum constant, in declaration order. Adding a
                // constant to CustomerStatus adds a row here with no other change.
                CustomerStatus.values().forEach { statusValue ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    )
                    {
                        // When the customer has no status, status.value is null and no button is
                        // selected. Saving then falls back to ACTIVE in saveCustomer.
                        RadioButton(
                            selected = status.value == statusValue,
                            onClick = {
                                status.value = statusValue
                            }
                        )
                        // capitalize changes only the first character, so an all-uppercase
                        // constant keeps its casing. For example, a name like NEW_LEAD is shown as
                        // "NEW LEAD", and ACTIVE stays "ACTIVE".
                        Text(
                            statusValue.name.capitalize(Locale.getDefault()).replace("_", " ")
                        )
                    }
                }

                // A number keyboard does not stop other text from being entered. saveCustomer
                // turns any text it cannot parse into 0.0, so "12,5" is saved as 0.0 while "12.5"
                // is saved as 12.5.
                TextField(
                    value = targetValue.value,
                    onValueChange = {
                        targetValue.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("Target Value") },
                keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
                ),
                    singleLine = true
                )

                TextField(
                    value = targetValue2.value,
                    onValueChange = {
                        targetValue2.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    label = { Text("Target Value 2") },
                keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
                ),
                    singleLine = true
                )

            }
        }
    )
}

// Deletes the current customer, then clears the selection and returns to the list
fun deleteCustomer(
    customerViewModel: CustomerViewModel,
    customer: State<CustomerModel?>,
    navController: NavHostController,
    loading: MutableState<Boolean>
) {
    // Nothing is deleted if there is no current customer at the moment Delete is tapped.
    customerViewModel.deleteCustomer(customer.value ?: return)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            loading.value = true
        }
        .subscribe({
            // The selection is cleared before navigating, so the list screen does not keep a
            // reference to the customer that was just deleted.
            customerViewModel.currentCustomer = null
            loading.value = false
            // Success is handled on the main thread because of observeOn, so changing Compose
            // state and navigating from here stays on the UI thread.
            navController.navigate("customerList")
        }, {
            loading.value = false
            // On failure the current customer and the form are left unchanged, so the user can try
            // Delete again.
            Toast.makeText(navController.context, "Delete customer error", Toast.LENGTH_SHORT).show()
        })
}

// Saves the edited fields; empty fields become "", missing status ACTIVE, unparsable targets 0.0
fun saveCustomer(
    customerViewModel: CustomerViewModel,
    customer: State<CustomerModel?>,
    name: MutableState<String?>,
    address: MutableState<String?>,
    zip: MutableState<String?>,
    city: MutableState<String?>,
    state: MutableState<String?>,
    country: MutableState<String?>,
    email: MutableState<String?>,
    phone: MutableState<String?>,
    status: MutableState<CustomerStatus?>,
    targetValue: MutableState<String>,
    targetValue2: MutableState<String>,
    navController: NavHostController,
    loading: MutableState<Boolean>
) {
    // The arguments are positional and must follow CustomerModel's constructor order. City comes
    // before zip there, which differs from this function's parameter order. The company id comes
    // from the view model, and the id comes from the observed customer. If no customer is loaded,
    // the early return skips the save and the loading flag never changes.
    customerViewModel.saveCustomer(
        CustomerModel(
            customerViewModel.companyId,
            (customer.value ?: return).id,
            name.value ?: "",
            address.value ?: "",
            city.value ?: "",
            zip.value ?: "",
            state.value ?: "",
            country.value ?: "",
            email.value ?: "",
            phone.value ?: "",
            status.value ?: CustomerStatus.ACTIVE,
            targetValue.value.toDoubleOrNull() ?: 0.0,
            targetValue2.value.toDoubleOrNull() ?: 0.0
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            loading.value = true
        }
        .subscribe({
            // The loading flag is cleared before navigate. doOnSubscribe set it on the calling
            // main thread when the click subscribed, since it sits downstream of subscribeOn.
            loading.value = false
            // Navigation happens only after the save completes, so the list is opened after the
            // write; a failed save stays on the form.
            navController.navigate("customerList")
        }, {
            loading.value = false
            // The entered values stay in the remembered states after an error, so the user can
            // press Save again without retyping.
            Toast.makeText(navController.context, "Save customer error", Toast.LENGTH_SHORT).show()
        })
}
