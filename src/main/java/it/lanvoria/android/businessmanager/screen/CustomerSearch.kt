/*
 * Shows a picker screen that lists customers from the project view model and lets the user assign
 * one to the project being edited. The customer list comes from the view model's LiveData,
 * observed as Compose state before loadData() is requested, and each entry is drawn as a tappable
 * row. Tapping a row writes that customer's id into the view model's current project and navigates
 * to the "projectEdit" route. The back arrow navigates to the "project" route instead.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.lanvoria.android.businessmanager.uikit.molecules.items.line1b
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel

/**
 * The opt-in is needed because TopAppBar and its scroll behaviors are marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun customerSearchScreen(navController: NavHostController, projectViewModel: ProjectViewModel)
{
    // With enterAlways, the bar slides away while the list scrolls forward and reappears as soon
    // as the user scrolls back by any amount.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The nestedScroll modifier forwards the list's scroll deltas to the top bar's behavior, so
    // the bar collapses and expands in step with the list.
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = "Seleziona il cliente") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigate("project")}) {
                        // This navigates to the "project" route, so it adds that destination to
                        // the back stack and does not pop this screen.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "torna indietro")
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior )
        },
        floatingActionButtonPosition = FabPosition.End,

        content = {
            padding->
                val customers = projectViewModel.getCustomers().observeAsState()
                projectViewModel.loadData()

                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth(1f)
                        .padding(8.dp) ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                )
                {
                    // Adjacent rows end up 6dp apart: 2dp from spacedBy plus each row's 2dp bottom
                    // and 2dp top padding.
                    LazyColumn(contentPadding = PaddingValues(2.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // The observed value must already hold a list when this content composes,
                        // because the !! throws on null.
                        items(customers.value!!) {
                                r ->
                            Row(modifier = Modifier.padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 2.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top) {

                                // The description joins the address fields in a fixed pattern:
                                // address "Via Roma 1", zip "00100", city "Roma" and country "IT"
                                // give "Via Roma 1 - 00100 - Roma (IT)". If currentProject is
                                // null, the safe call skips the assignment, but navigation still
                                // happens.
                                line1b(imageVector = Icons.Filled.Person,
                                    contentDescriptor = r.name ,
                                     title = r.name,
                                    description = "${r.address} - ${r.zip} - ${r.city} (${r.country})",
                                    colorContent = MaterialTheme.colorScheme.onBackground,
                                    colorContainer = MaterialTheme.colorScheme.background,
                                    onClick={
                                        // assign the chosen customer to the current project, then go back to editing it
                                        projectViewModel.currentProject?.customerId = r.id
                                        navController.navigate("projectEdit") })
                            }
                        }
                    }
                }
        })
}
