/*
 * Shows an editing form for the project held in the view model's current-project LiveData. Each
 * field is copied once into a local MutableState, and the user edits those copies through text
 * fields, two date pickers and a row of status radio buttons. The Done action passes every state
 * to saveProject, which builds a new ProjectModel and saves it off the main thread. The Delete
 * action passes the loaded project to deleteProject. Both helpers share the loading flag with the
 * screen, which shows a progress bar while the work runs, and both return to "projectList" on
 * success.
 */
package it.lanvoria.android.businessmanager.screen

import android.app.DatePickerDialog
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.lanvoria.android.businessmanager.constants.ProjectStatus
import it.lanvoria.android.businessmanager.models.ProjectModel
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun projectEditScreen(
    navController: NavHostController,
    projectViewModel: ProjectViewModel,
) {
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val scrollVerticalBehavior = ScrollableDefaults.flingBehavior()
    val project = projectViewModel.currentProjectLiveData.observeAsState()
    // The remember calls have no key, so these states keep what the project held at first
    // composition; a project that the LiveData emits later does not refill them, and edits survive
    // recomposition.
    val name = remember { mutableStateOf(project.value?.name) }
    val description = remember { mutableStateOf(project.value?.description) }
    val startDate = remember { mutableStateOf(project.value?.startdate) }
    val endDate = remember { mutableStateOf(project.value?.enddate) }
    val effort = remember { mutableStateOf(project.value?.effort) }
    val status = remember { mutableStateOf(project.value?.status) }
    // With no project loaded these fields start empty; saveProject then falls back to 0.0.
    val targetValue = remember { mutableStateOf(project.value?.targetValue?.toString() ?: "") }
    val targetValue2 = remember { mutableStateOf(project.value?.targetValue2?.toString() ?: "") }
    val context = LocalContext.current
    val calendar = Calendar.getInstance()
    // Year, month and day are read from the current moment, so both pickers open on today's date
    // rather than on the value already in the field.
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.time = Date()

    // Keyed on the state object itself, which remember keeps stable, so the listener is built once
    // and always writes to the same state.
    val startDateListener = remember(startDate) {
        // DatePicker months are zero-based, hence month + 1, and no leading zeros are added: day 7
        // with month index 2 yields "7/3/" followed by the year.
        DatePickerDialog.OnDateSetListener { _, year: Int, month: Int, dayOfMonth: Int ->
            startDate.value = "$dayOfMonth/${month + 1}/$year"
        }
    }
    // The dialog object is rebuilt on every recomposition; only the listener is remembered.
    val startDatePickerDialog = DatePickerDialog(context, startDateListener, year, month, day)
    val endDateListener = remember(endDate) {
        DatePickerDialog.OnDateSetListener { _, year: Int, month: Int, dayOfMonth: Int ->
            endDate.value = "$dayOfMonth/${month + 1}/$year"
        }
    }
    val endDatePickerDialog = DatePickerDialog(context, endDateListener, year, month, day)
    val loading = remember { mutableStateOf(false) }

    Timber.i("View model " + name + " " + description)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "Progetto")
                },
                actions = {
                    IconButton(onClick = {
                        saveProject(
                            projectViewModel,
                            project,
                            name,
                            description,
                            startDate,
                            endDate,
                            effort,
                            targetValue,
                            targetValue2,
                            status,
                            navController,
                            loading,
                        )
                    }
                    ) {
                        Icon(Icons.Filled.Done, contentDescription = "Salva modifica")
                    }
                    IconButton(onClick = {
                        navController.navigate(
                            "projectList",
                        )
                    }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Annulla modifica")
                    }
                    IconButton(onClick = {
                        deleteProject(
                            projectViewModel,
                            project, navController, loading
                        )
                    }) {
                        Icon(Icons.Filled.Delete, contentDescription = "Elimina")
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior,
            )
        }) { innerPadding ->
        val projects = projectViewModel.getProjectList().observeAsState()
        // Customers are used only to turn the project's customerId into a display name for the
        // first field.
        val customers = projectViewModel.getCustomers().observeAsState()
        projectViewModel.loadData()
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(
                    state = rememberScrollState(),
                    flingBehavior = scrollVerticalBehavior
                )
                .fillMaxWidth(1.0f)
                .padding(8.dp),
        ) {
            // Set by saveProject and deleteProject around their background work.
            if (loading.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(1.0f))
            }
            // Shows the name of the customer whose id equals the loaded project's customerId, or
            // an empty string if the list is not loaded or has no match. The field is disabled, so
            // it cannot be typed into, and a tap opens "customerSearch" instead.
            TextField(
                value = customers.value?.firstOrNull {
                    it.id == project.value?.customerId
                }?.name ?: "",
                onValueChange = {  },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp)
                    .clickable(enabled = true) {
                        navController.navigate("customerSearch")
                    },
                label = { Text("Cliente") },
                enabled = false,
            )
            TextField(
                value = name.value ?: "",
                onValueChange = { name.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                label = { Text("Nome") },
            )
            TextField(
                value = description.value ?: "",
                onValueChange = { description.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                label = { Text("Descrizione") },
            )
            // Disabled and read-only, so startDate changes only through the picker listener;
            // onValueChange is not reached by typing.
            TextField(
                value = startDate.value ?: "",
                onValueChange = { startDate.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp)
                    .clickable(enabled = true,  onClick = {
                        startDatePickerDialog.show()
                    }),
                label = { Text("Data inizio") },
                enabled = false,
                readOnly = true,
            )
            // Same as the start date: the value comes only from endDateListener.
            TextField(
                value = endDate.value ?: "",
                onValueChange = { endDate.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp)
                    .clickable(onClick = {
                        endDatePickerDialog.show()
                    }),
                label = { Text("Data fine") },
                enabled = false,
                readOnly = true,
            )
            TextField(
                value = effort.value ?: "",
                onValueChange = { effort.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                label = { Text("Risorse Stimate") },
            )
            // Kept as raw text and parsed only on save, so input the Kotlin parser rejects, such
            // as "12,5", is saved as 0.0.
            TextField(
                value = targetValue.value,
                onValueChange = { targetValue.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                label = { Text("Valore") },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            TextField(
                value = targetValue2.value,
                onValueChange = { targetValue2.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                label = { Text("Offerta") },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            Text(
                text = "Status",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp)
            )
            // Builds one row per ProjectStatus constant. A row is selected when its constant
            // equals status, and a click stores that constant. A null status, as when no project
            // was loaded, leaves every button unselected.
            ProjectStatus.values().forEach {
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = (status.value == it),
                        onClick = { status.value = it }
                    )
                    Text(
                        text = it.name.capitalize(Locale.getDefault()).replace("_", " "),
                    )
                }

            }
        }
    }
}
/**
 * Builds a new ProjectModel from the edited fields and saves it, returning to the project list on
 * completion. Requires a loaded project: nothing is saved while the LiveData holds null.
 */
private fun saveProject(
    projectViewModel: ProjectViewModel,
    project: State<ProjectModel?>,
    name: MutableState<String?>,
    description: MutableState<String?>,
    startDate: MutableState<String?>,
    endDate: MutableState<String?>,
    effort: MutableState<String?>,
    targetValue: MutableState<String>,
    targetValue2: MutableState<String>,
    status: MutableState<ProjectStatus?>,
    navController: NavHostController,
    loading: MutableState<Boolean>,
) {
    // The company id comes from the view model, not from the loaded project.
    val companyId = projectViewModel.companyId
    // Returns before building anything while the LiveData holds null, which makes the later !!
    // reads hold.
    val id = (project.value ?: return).id
    val customerId = project.value!!.customerId
    val startdate = project.value!!.startdate
    // The arguments are positional, so their order must match the ProjectModel constructor. The
    // fourth is the loaded project's startdate, and the edited startDate comes later. Null text
    // fields become "", a null status becomes ACTIVE, and unparsable numbers become 0.0.
    val projectModel = ProjectModel(
        companyId,
        id,
        customerId,
        startdate,
        name.value ?: "",
        description.value ?: "",
        startDate.value ?: "",
        endDate.value ?: "",
        effort.value ?: "",
        status.value ?: ProjectStatus.ACTIVE,
        targetValue.value.toDoubleOrNull() ?: 0.0,
        targetValue2.value.toDoubleOrNull() ?: 0.0,
    )
    // The save runs on the io scheduler, and results are delivered on the main thread, so the
    // Compose state writes and navigation in the callbacks happen there.
    projectViewModel.saveProject(projectModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // doOnSubscribe sits below subscribeOn, so it runs when subscribe is called from the
            // click handler and turns the progress bar on at once.
            loading.value = true
        }
        .subscribe({
            loading.value = false
            // Success leaves the form for the list screen.
            navController.navigate("projectList")
        }, {
            // A failed save resets loading and stays on the form.
            loading.value = false
            // The Toast uses the NavHostController's context.
            Toast.makeText(navController.context, "Save project error", Toast.LENGTH_SHORT).show()
        })
}

/**
 * Deletes the loaded project and returns to the list; does nothing if no project is loaded.
 */
private fun deleteProject(
    projectViewModel: ProjectViewModel,
    project: State<ProjectModel?>,
    navController: NavHostController,
    loading: MutableState<Boolean>,
) {
    // The loaded model is passed as is, so delete works on the stored project, not on the edited
    // fields; a null project returns before anything runs.
    projectViewModel.deleteProject(project.value ?: return)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // As in saveProject, this runs at subscription on the caller's thread.
            loading.value = true
        }
        .subscribe({
            // As in saveProject, loading is cleared when the delete succeeds or fails.
            loading.value = false
            // On success the user returns to the list, as after a save.
            navController.navigate("projectList")
        }, {
            loading.value = false
            // On failure the screen stays open and shows a short message.
            Toast.makeText(navController.context, "Delete project error", Toast.LENGTH_SHORT).show()
        })
}
