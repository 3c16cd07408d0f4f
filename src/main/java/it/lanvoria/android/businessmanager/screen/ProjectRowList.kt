/*
 * Shows a scrolling list of project rows inside a Material 3 scaffold, with a top bar that
 * collapses on scroll and a bottom bar holding navigation and create actions. The rows come from
 * the ProjectViewModel's LiveData, which is observed as Compose state, so the list redraws when
 * the view model publishes new rows. Every icon button navigates to the "project" route. The
 * floating button first asks the view model for a new row and then opens the "projectRow" route.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel

/**
 * The opt-in is required because TopAppBar and its scroll behaviour are experimental Material 3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun projectRowListScreen(navController: NavHostController, projectViewModel: ProjectViewModel) {
    // With enter-always behaviour the top bar slides away while the list scrolls up and returns as
    // soon as it scrolls down, without waiting for the top of the list.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The nestedScroll modifier passes the LazyColumn's scroll deltas to scrollBehavior, and that
    // is what drives the top bar's collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { ComposableSingletonsProjectRowListKt.lambda_1() },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            navController.navigate("project");
                        }
                    ) {ComposableSingletonsProjectRowListKt.lambda_2()}
                },
                actions = {
                    IconButton(
                        onClick = { navController.navigate("project"); },
                       ) {ComposableSingletonsProjectRowListKt.lambda_3()}
                },
                scrollBehavior = scrollBehavior,
                colors = TopAppBarDefaults.smallTopAppBarColors()
            )
        },
        bottomBar = {
            BottomAppBar {
                // This opens the same "project" route as both top bar buttons.
                IconButton(
                    onClick = { navController.navigate("project"); }
                ) { ComposableSingletonsProjectRowListKt.lambda_4() }
                FabPosition.End
                // The new row is created before navigating so that it already exists in the view
                // model when the "projectRow" destination reads it.
                FloatingActionButton(
                    onClick = {
                        projectViewModel.createNewProjectRow()
                        navController.navigate("projectRow")
                   },
                    containerColor = BottomAppBarDefaults.bottomAppBarFabColor,
                    elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation(),
                ) {
                    ComposableSingletonsProjectRowListKt.lambda_5()
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End,
    ) { innerPadding ->
        val projectState = projectViewModel.getProjectRows().observeAsState()
        // Because it is called during composition, this runs each time this content lambda
        // recomposes, not only once when the screen opens.
        projectViewModel.loadData()
        // innerPadding keeps the list clear of the top and bottom bars, and the extra 8dp adds a
        // margin inside that area.
        Column(
            Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .padding(8.dp)
        ) {

            LazyColumn(
                contentPadding = PaddingValues(
                    2.dp
                ),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // sortedBy is stable, so rows are grouped by the declaration order of their
                // projectType and keep their view-model order within each group; for example, with
                // types declared A then B, the rows [B1, A1, B2] become [A1, B1, B2].
                val projectRows = projectState.value!!.sortedBy { it.projectType.ordinal }

                items(projectRows) { projectRow ->
                    ProjectRowItem(projectRow, projectViewModel, navController)
                }
            }
        }
    }
}
