/*
 * Shows a form for editing one project row from ProjectViewModel, with text fields, two date
 * pickers, a type radio group, a closed radio group and top-bar actions. Each field's state is
 * seeded once from the row LiveData, and edits stay in those states until an action reads them.
 * Done passes them to saveProjectRow, which builds a ProjectRowModel. Delete passes the loaded
 * model to deleteProjectRow. Both run the view model's call on the io scheduler, deliver results
 * on the main thread, and share a loading flag that shows a progress bar; on success they navigate
 * to "projectRowList", on error they show a Toast.
 */
package it.lanvoria.android.businessmanager.screen

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.filled.List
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.businessmanager.models.ProjectRowModel
import it.lanvoria.android.businessmanager.utils.formatDate
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Each top-bar action reads the remembered field states when tapped, so whatever the user has
 * typed or picked by then is what gets saved.
 */
@ExperimentalMaterial3Api
@Composable
fun projectRowScreen(navController: NavHostController, projectViewModel: ProjectViewModel) {

    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val flingBehavior = ScrollableDefaults.flingBehavior()
    // observeAsState gives a State whose value is null until the LiveData holds a row, and which
    // recomposes the screen when a new row is emitted.
    val projectRow = projectViewModel.getProjectRow().observeAsState()
    // remember has no key, so the field is seeded from the row present at first composition only;
    // a row emitted later does not reseed it, and a null row leaves the field null, shown as an
    // empty string.
    val name = remember { mutableStateOf(projectRow.value?.name) }
    val description = remember { mutableStateOf(projectRow.value?.description) }
    val startDate = remember { mutableStateOf(projectRow.value?.startdatetime) }
    val endDate = remember { mutableStateOf(projectRow.value?.enddatetime) }
    val value = remember { mutableStateOf(projectRow.value?.value?.toString() ?: "") }
    val value2 = remember { mutableStateOf(projectRow.value?.value2?.toString() ?: "") }
    // A null type selects no radio button, still shows the value fields, and is saved as NOTE.
    val type = remember { mutableStateOf(projectRow.value?.projectType) }

    // A null flag selects neither the True nor the False button, and is saved as false.
    val closed = remember { mutableStateOf(projectRow.value?.closed) }


    // Fetching current context
    val mContext = LocalContext.current
    // Declaring integer values
    // for year, month and day
    val mYear: Int
    val mMonth: Int
    val mDay: Int

    // Initializing a Calendar
    val mCalendar = Calendar.getInstance()

    // Fetching current year, month and day
    mYear = mCalendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based (January is 0), which is the convention DatePickerDialog uses
    // both for its initial month and for the month it passes back, so formatDate receives that
    // zero-based month.
    mMonth = mCalendar.get(Calendar.MONTH)
    mDay = mCalendar.get(Calendar.DAY_OF_MONTH)

    mCalendar.time = Date()

    // Declaring DatePickerDialog and setting
    // initial values as current values (present year, month and day)
    val mDatePickerDialog = DatePickerDialog(
        mContext,
        { _: DatePicker, mYear: Int, mMonth: Int, mDayOfMonth: Int ->
            startDate.value = formatDate(mDayOfMonth, mMonth, mYear)

        }, mYear, mMonth, mDay
    )// end of DatePickerDialog


    // Declaring DatePickerDialog and setting
    // initial values as current values (present year, month and day)
    val mDatePickerDialogEnd = DatePickerDialog(
        mContext,
        { _: DatePicker, mYear: Int, mMonth: Int, mDayOfMonth: Int ->
            endDate.value = formatDate(mDayOfMonth, mMonth, mYear)
        }, mYear, mMonth, mDay
    )// end of DatePickerDialog


    // Set in doOnSubscribe by save and delete and cleared in both their success and error
    // callbacks; it drives the progress bar at the top of the column.
    val loading = remember { mutableStateOf(false) }
    Timber.i("View model ${name} ${description}")
        // The nested scroll connection lets the column's scrolling drive the enterAlways
        // behaviour, so the top bar hides on scroll down and reappears on any scroll up.
        Scaffold(
            modifier = Modifier
                .nestedScroll(scrollBehavior.nestedScrollConnection), topBar = {
                TopAppBar(
                    title = { Text(text = "User", maxLines = 1) },
                    navigationIcon = {
                        IconButton(onClick = {
                            navController.navigate("project")
                        }) {
                            // Back goes to the "project" route by navigate, so edits in the field
                            // states are not saved on this path.
                            Icon(
                                Icons.Default.ArrowBack, contentDescription = "Back"
                            )
                        }
                    },
                    actions = {

                        IconButton(onClick = {
                            saveProjectRow(
                                projectViewModel, projectRow,
                                name, description,
                                startDate, endDate, value, value2, type, closed,
                                navController, loading
                            )
                        }) {
                            // The save runs asynchronously; the screen stays open with the
                            // progress bar until the success callback navigates away.
                            Icon(Icons.Default.Done, "Done")
                        }

                        IconButton(onClick = {
                            navController.navigate("projectList")
                        }) {
                            // Opens "projectList" without saving the fields.
                            Icon(Icons.Default.List, "Done")
                        }

                        IconButton(onClick = {
                            deleteProjectRow(
                                projectViewModel, projectRow,
                                navController, loading
                            )
                        }) {
                            // Deletes the loaded row, not the edited fields.
                            Icon(Icons.Default.Delete, "Delete")
                        }
                    },
                    colors = TopAppBarDefaults.smallTopAppBarColors(),
                    scrollBehavior = scrollBehavior

                )
            }, content = { innerPadding ->

                projectViewModel.getCustomers().observeAsState()
                projectViewModel.loadData()
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .verticalScroll(
                            rememberScrollState(), flingBehavior = flingBehavior
                        )
                        .fillMaxWidth(1.0f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {


                    // The progress bar is only composed while a save or delete is in flight.
                    if (loading.value) {
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth(1.0f),
                        )

                    }

                    // The state may be null from seeding, so it is shown as ""; any typing
                    // replaces it with a non-null string.
                    TextField(value = name.value ?: "",
                        onValueChange = { name.value = it },
                        label = {
                            Text(text = "Name")
                        },
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(vertical = 4.dp, horizontal = 0.dp)
                    )

                    TextField(value = description.value ?: "",
                        onValueChange = { description.value = it },
                        label = {
                            Text(text = "Description")
                        },
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(vertical = 4.dp, horizontal = 0.dp)
                    )

                    // The field is read-only and disabled, so no keyboard opens and onValueChange
                    // is not reached; the clickable modifier opens the start picker, whose
                    // callback is what changes startDate.
                    TextField(value = startDate.value ?: "",
                        onValueChange = { startDate.value = it },
                        label = {
                            Text(text = "Start Date")
                        },
                        readOnly = true,
                        enabled = false,
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(vertical = 4.dp, horizontal = 0.dp)
                            .clickable(enabled = true) { mDatePickerDialog.show() }
                    )


                    // Same pattern as the start date, but wired to the end picker, which writes
                    // endDate.
                    TextField(value = endDate.value ?: "",
                        onValueChange = { endDate.value = it },
                        label = {
                            Text(text = "End Date")
                        },
                        readOnly = true,
                        enabled = false,
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(vertical = 4.dp, horizontal = 0.dp)
                            .clickable { mDatePickerDialogEnd.show() }
                    )


                    // The type choices come from the enum, so a new ProjectRowType constant gets a
                    // radio row with no change here.
                    Text(text = "Type", modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp))

                    // One row per ProjectRowType constant, in declaration order; the selected one
                    // is the constant equal to type.value.
                    for (entry in ProjectRowType.values()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(1.0f),

                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            androidx.compose.material3.RadioButton(
                                selected = type.value == entry,
                                onClick = { type.value = entry }
                            )
                            // capitalize only uppercases the first character, so an all-caps
                            // constant keeps its case; NOTE shows as "NOTE", and a name like A_B
                            // would show as "A B".
                            Text(text = entry.name.capitalize(Locale.getDefault()).replace("_", " "))
                        }
                    }

                    // The value fields are hidden only for NOTE; hidden values keep their text and
                    // saveProjectRow still sends them, parsed as usual.
                    if (type.value != ProjectRowType.NOTE) {

                        TextField(value = value.value,
                            onValueChange = { value.value = it },
                            label = {
                                Text(text = "Value")
                            },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(vertical = 4.dp, horizontal = 0.dp)
                        )

                        // Same parsing rule as the first value, stored as value2.
                        TextField(value = value2.value,
                            onValueChange = { value2.value = it },
                            label = {
                                Text(text = "Value 2")
                            },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),


                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(vertical = 4.dp, horizontal = 0.dp)
                        )

                    }



                    // Closed is shown as a two-button choice, not a switch, so a row seeded with
                    // null shows neither button selected.
                    Text(text = "Closed", modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp))

                    // setOf keeps insertion order, so the True button is listed before False.
                    for (entry in setOf(true, false)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(1.0f),

                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Tapping a button sets closed to that Boolean; there is no way back
                            // to null once one is chosen.
                            androidx.compose.material3.RadioButton(
                                selected = closed.value == entry,
                                onClick = { closed.value = entry }
                            )
                            // true.toString() is "true", so the labels read "True" and "False".
                            Text(text = entry.toString().capitalize(Locale.getDefault()).replace("_", " "))
                        }
                    }



                }
            }
        )

}

/**
 * Fills every model field from the edit states with a fallback for null or unparsable input: type
 * becomes NOTE, dates and texts become "", numbers become 0.0 and closed becomes false. companyId
 * comes from the view model, not from the loaded row.
 */
private fun saveProjectRow(
    projectViewModel: ProjectViewModel, projectRow: State<ProjectRowModel?>,
    name: MutableState<String?>, description: MutableState<String?>,
    startDate: MutableState<String?>,
    endDate: MutableState<String?>,
    value: MutableState<String>,
    value2: MutableState<String>,
    type : MutableState<ProjectRowType?>,
    closed : MutableState<Boolean?>,
    navController: NavHostController,
    loading: MutableState<Boolean>

) {
    // The row is rebuilt from the edited fields and keeps the loaded row's projectId and id.
    // Saving before projectRow holds a value makes no request.
    projectViewModel.saveProjectRow(
        ProjectRowModel(companyId = projectViewModel.companyId,
            projectId = (projectRow.value ?: return).projectId,
            projectType = type.value?:ProjectRowType.NOTE,
            id = projectRow.value!!.id,
            startdatetime = startDate.value?:"",
            enddatetime = endDate.value?:"",
            name = name.value?:"",
            description = description.value?:"" ,
            value = value.value.toDoubleOrNull()?:0.0,
            value2 = value2.value.toDoubleOrNull()?:0.0,
            closed = closed.value?:false
        )
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls subscribe,
            // here the click handler, before the io work starts.
            loading.value = true
        }
        .subscribe(
            {
                // On success the view model's currentProjectRow is cleared before leaving for the
                // row list.
                projectViewModel.currentProjectRow = null
                loading.value = false

                navController.navigate("projectRowList")
            }, {
                loading.value = false
                // The Toast uses the NavController's context; loading is reset first, so the form
                // is usable again and the user can retry.
                Toast.makeText(navController.context, "Save project row error", Toast.LENGTH_SHORT).show()
            })
}

/**
 * Follows the same scheduling, loading and navigation pattern as saveProjectRow, differing only in
 * the call and the error text.
 */
private fun deleteProjectRow(
    projectViewModel: ProjectViewModel, projectRow: State<ProjectRowModel?>,
    navController: NavHostController,
    loading: MutableState<Boolean>

) {
    // Nothing is deleted if no row is loaded. The whole loaded model is passed, not the edited
    // fields.
    projectViewModel.deleteProjectRow(
        projectRow.value ?: return

    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // Set on the subscribing thread before the delete runs, which shows the progress bar
            // right away.
            loading.value = true
        }
        .subscribe(
            {
                // Success handling matches saving: clear the view model's current row, drop the
                // flag, open the row list.
                projectViewModel.currentProjectRow = null
                loading.value = false

                navController.navigate("projectRowList")
            }, {
                loading.value = false
                // On failure the screen stays, with the row still loaded, so Delete can be tapped
                // again.
                Toast.makeText(navController.context, "Delete project row error", Toast.LENGTH_SHORT).show()
            })
}
