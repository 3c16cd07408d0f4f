/*
 * Shows a Compose form for editing the view model's current company and saves or deletes it. Field
 * states are seeded once from the current company and edited by the text fields. The save action
 * hands them to saveCompany, which builds a CompanyModel and sends it through the view model on
 * the io scheduler. A shared loading flag shows a progress bar until the save ends. On success
 * both saveCompany and deleteCompany navigate to "companyList"; on error they show a toast.
 */
package it.lanvoria.android.businessmanager.screen

import android.widget.Toast
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.models.CompanyModel
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun companyEditScreen(navController: NavHostController, companyViewModel: CompanyViewModel){
    // Linked to the Scaffold through its nestedScroll modifier, so scrolling the form column hides
    // and reveals the top bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // Fling behavior passed to the form column's verticalScroll.
    val scrollVerticalBehavior = ScrollableDefaults.flingBehavior()
    // Null until the LiveData holds a value; saveCompany and deleteCompany both do nothing while it
    // is null.
    val company = companyViewModel.currentCompanyLiveData.observeAsState()
    // remember has no keys, so each field takes the company's value only on first composition. A
    // company that reaches the LiveData later does not refill these fields.
    val name = remember { mutableStateOf(company.value?.name) }
    val address = remember { mutableStateOf(company.value?.address)}
    val city = remember { mutableStateOf(company.value?.city)}
    val country = remember { mutableStateOf(company.value?.country)}
    val state = remember { mutableStateOf(company.value?.state)}
    val zip = remember { mutableStateOf(company.value?.zip)}
    val email = remember { mutableStateOf(company.value?.email)}
    val phone = remember { mutableStateOf(company.value?.phone)}
    // With no company loaded these fields start empty.
    val targetValue = remember { mutableStateOf(company.value?.targetValue?.toString() ?: "")}
    // Target values are held as text and parsed only in saveCompany. For example, "1500" becomes
    // 1500.0, while "" or "1,5" becomes 0.0.
    val targetValue2 = remember { mutableStateOf(company.value?.targetValue2?.toString() ?: "")}
    val context = LocalContext.current
    // Shared with saveCompany, which sets it while a save runs; the Column reads it to show the
    // progress bar.
    var loading = remember {mutableStateOf(false)}

    Timber.i("View model "+ name)

    // The title sits in a horizontally scrollable Box so a long label can be scrolled rather than
    // cut off. The Done action passes every field state to saveCompany. Close goes to
    // "companyList" without saving.
    Scaffold(topBar= { TopAppBar(title = { Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .horizontalScroll(rememberScrollState(), true, ScrollableDefaults.flingBehavior(), false)){
        Text(
                text =  stringResource(R.string.companyEditLabel)
            )
    } }, actions = { IconButton(onClick = {saveCompany(companyViewModel, company, name, address, zip, city, state, country, email, phone, targetValue, targetValue2, navController, loading)}, content = {Icon(Icons.Filled.Done, contentDescription = "Save Company")})
    IconButton(onClick = {navController.navigate("companyList")}, content = {Icon(Icons.Filled.Close, contentDescription = "Close Company Edit")})}, colors = TopAppBarDefaults.smallTopAppBarColors(), scrollBehavior = scrollBehavior ) }, modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection), content = {paddingValues ->
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState(), true, scrollVerticalBehavior, false)
            .padding(paddingValues)
            .fillMaxWidth(1f)
            .padding(8.dp)
        ) {
            // True from the moment the save subscribes until its success or error handler runs.
            if(loading.value){
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(1f))
            }
            // Null field values are shown as "" here; saveCompany maps null to "" in the same way.
            TextField(
                value = name.value ?: "", onValueChange = {name.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.companyText)) })

            TextField(
                value = address.value ?: "", onValueChange = {address.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.addressText)) })

            // KeyboardType only selects the on-screen keyboard. The zip is still kept and saved as
            // whatever text was entered.
            TextField(
                value = zip.value ?: "", onValueChange = {zip.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.zipText)) }, keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number), singleLine = true)

            TextField(
                value = city.value ?: "", onValueChange = {city.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.cityText)) })

            TextField(
                value = country.value ?: "", onValueChange = {country.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.countryText)) })

            TextField(
                value = state.value ?: "", onValueChange = {state.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.stateText)) })

            TextField(
                value = email.value ?: "", onValueChange = {email.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.emailText)) }, keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email), singleLine = true)

            // Unlike zip and email, this field is not singleLine; it asks the keyboard for a Done
            // action.
            TextField(
                value = phone.value ?: "", onValueChange = {phone.value = it}, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp), label = { Text(stringResource(R.string.phoneText)) }, keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done))

            // Any text is accepted here; a value that does not parse as a Double is saved as 0.0.
            TextField(
                value = targetValue.value,
                onValueChange = {targetValue.value = it},
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp),
                label = { Text(stringResource(R.string.firstTargetText)) },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true
            )

            TextField(
                value = targetValue2.value,
                onValueChange = {targetValue2.value = it},
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(0.dp, 4.dp),
                label = { Text(stringResource(R.string.secondTargetText)) },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true
            )
        }
    })
}

/**
 * Takes the screen's observed company state rather than a plain model, so it reads whichever value
 * is current when called.
 */
fun deleteCompany(companyViewModel: CompanyViewModel, company: State<CompanyModel?>, navController: NavHostController){
    // Does nothing if no current company is set. Deletion runs on the io scheduler with the result
    // handled on the main thread.
    companyViewModel.deleteCompany(company.value ?: return)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The current company is cleared before navigating, since the deleted company no
            // longer exists.
            companyViewModel.currentCompany = null
            navController.navigate("companyList")
        }, {
            // The NavHostController's context supplies the Context for the toast, because this
            // function has no composable scope to read LocalContext from.
            Toast.makeText(navController.context, "Delete company error", Toast.LENGTH_SHORT).show()
        })
}

/**
 * The field states are passed in rather than read from the view model, so the edited text, not the
 * stored company, is what gets saved.
 */
fun saveCompany(companyViewModel: CompanyViewModel, company: State<CompanyModel?>, name: MutableState<String?>, address: MutableState<String?>, zip: MutableState<String?>, city: MutableState<String?>, state: MutableState<String?>, country: MutableState<String?>, email: MutableState<String?>, phone: MutableState<String?>, targetValue: MutableState<String>, targetValue2: MutableState<String>, navController: NavHostController, loading: MutableState<Boolean>) {
    val companyToSave = CompanyModel(userId = companyViewModel.userId, companyId = (company.value ?: return).companyId, id = company.value!!.id, name = name.value ?: "", address = address.value ?: "", city = city.value ?: "", zip = zip.value ?: "", state = state.value ?: "", country = country.value ?: "", email = email.value ?: "", phone = phone.value ?: "", targetValue = targetValue.value.toDoubleOrNull() ?: 0.0, targetValue2 = targetValue2.value.toDoubleOrNull() ?: 0.0)
    // The save runs on the io scheduler, and the handlers run on the main thread, where Compose
    // state and navigation are updated.
    companyViewModel.saveCompany(companyToSave)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe{
            // Sets loading as soon as the save is subscribed to, so the progress bar appears for
            // the whole save.
            loading.value = true
        }
        .subscribe({
            // Loading is reset on both the success and error paths, so the progress bar never
            // stays visible after the save ends.
            loading.value = false
            // Leaves the edit screen only after the save has completed.
            navController.navigate("companyList")
        }, {
            // On failure the screen stays open with the user's input intact, so the save can be
            // retried.
            loading.value = false
            Toast.makeText(navController.context, "Save company error", Toast.LENGTH_SHORT).show()
        })
}
