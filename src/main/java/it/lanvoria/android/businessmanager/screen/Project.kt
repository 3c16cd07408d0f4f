/*
 * Displays one project from ProjectViewModel's LiveData, with its customer, dates, effort, targets
 * and status in the scaffold body, and a bottom sheet listing the project's rows. The three
 * observed streams recompose the screen whenever they emit. The same project rows feed both the
 * sheet list and the two totals that are compared against the project's targets through calPerc.
 * The top bar leads to the "projectList" and "projectEdit" routes. When the sheet is expanded, its
 * add button creates a row through the view model and then opens the "projectRow" route.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController

import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header1
import it.lanvoria.android.businessmanager.uikit.atoms.text.header2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header3
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ExperimentalComposeUiApi
@Composable
fun projectScreen(navController: NavHostController, projectViewModel: ProjectViewModel) {
    // The enter-always behaviour hides the top bar on upward scroll and shows it again on any
    // downward scroll. It only reacts because its nestedScrollConnection is attached to the
    // scaffold modifier below.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // observeAsState yields null until the LiveData first emits, so each of these three values
    // starts out null on the first composition.
    val currentProject by projectViewModel.currentProjectLiveData.observeAsState()
    val projectRows by projectViewModel.getProjectRows().observeAsState()
    val customers by projectViewModel.getCustomers().observeAsState()
    // The sheet starts collapsed, which shows only the 36 dp peek height set further down. That is
    // exactly the height of the header row inside the sheet.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // The list state is hoisted out of the LazyColumn so the collapsed branch of the header can
    // scroll the same list back to the top.
    val listState = rememberLazyListState()
    // Coroutines launched from this scope are cancelled when projectScreen leaves composition,
    // including a pending delay before navigation.
    val coroutine = rememberCoroutineScope()

    BottomSheetScaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        sheetContent = {
            Surface(
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                elevation = 4.dp,
            ) {
                LazyColumn(
                    modifier = Modifier.padding(2.dp), state = listState,
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The header is the list's first item, index 0, so scrolling to item 0 brings
                    // this title row back into view.
                    item {
                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .height(36.dp)
                        ) {
                            val (title, addButton) = createRefs()
                            header3(
                                "Project details",
                                MaterialTheme.colorScheme.onPrimaryContainer,
                                Modifier.constrainAs(title) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                                1
                            )
                            // isExpanded is read during composition, so the add button appears and
                            // disappears as the sheet state changes. While the sheet is collapsed,
                            // only the title is shown.
                            if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                                IconButton(
                                    onClick = {
                                        coroutine.launch {
                                            // The row is created first, and navigation to
                                            // "projectRow" happens only after a further 400 ms
                                            // pause inside the same coroutine.
                                            projectViewModel.createNewProjectRow()
                                            delay(400)
                                            navController.navigate("projectRow")
                                        }
                                    },
                                    modifier = Modifier.constrainAs(addButton) {
                                        top.linkTo(parent.top)
                                        end.linkTo(parent.end)
                                    }
                                        .height(36.dp)
                                        .width(36.dp)) {
                                    Icon(
                                        Icons.Default.Add,
                                        "CreateProjectRow",
                                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                                    )
                                }
                            } else {
                                // Collapsed sheet: bring the list back to the top, once each time
                                // the sheet collapses
                                LaunchedEffect(Unit) {
                                    listState.scrollToItem(0)
                                }
                            }
                        }
                    }
                    // sortedBy on the closed Boolean puts false before true, so open rows come
                    // first. Because the sort is stable, rows keep their incoming order within
                    // each group.
                    items(projectRows!!.sortedBy { it.closed }) { item ->
                        ProjectRowItem(item, projectViewModel, navController)
                    }
                }

            }

        },
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            TopAppBar(title = {
                header1("Project")
            }, navigationIcon = {
                IconButton(onClick = { navController.navigate("projectList") }) {
                    // The back arrow navigates forward to the "projectList" route rather than
                    // popping the back stack.
                    Icon(Icons.Default.ArrowBack, "ProjectList")
                }
            }, actions = {
                IconButton(onClick = { navController.navigate("projectEdit") }) {
                    // Opens the editor route for the current project.
                    Icon(Icons.Default.Edit, "ProjectEdit")
                }
            }, scrollBehavior = topAppBarScrollBehavior, colors = TopAppBarDefaults.smallTopAppBarColors()
            )
        },
        sheetBackgroundColor = MaterialTheme.colorScheme.background,
        sheetPeekHeight = 36.dp,
        backgroundColor = MaterialTheme.colorScheme.background,
    )
    { pad ->
        Column(
            Modifier.padding(
                start = pad.calculateStartPadding(LayoutDirection.Ltr) + 16.dp,
                top = pad.calculateTopPadding() + 16.dp,
                end = pad.calculateStartPadding(LayoutDirection.Ltr) + 16.dp,
                bottom = pad.calculateBottomPadding() + 16.dp,
            )
        ) {
            // Nothing in the body is drawn until a project has been emitted. The heading shows the
            // customer whose id equals the project's customerId. It falls back to an empty string
            // when customers have not loaded yet or no customer matches.
            currentProject?.let { project ->
                header2(
                    customers?.find { it.id == currentProject?.customerId }?.name ?: "",
                    MaterialTheme.colorScheme.primary
                )
                Divider(modifier = Modifier.padding(vertical = 16.dp))
                body2(project.name)
                body2(project.description, modifier = Modifier.padding(vertical = 8.dp))
                Divider(modifier = Modifier.padding(vertical = 16.dp))
                // Each of the three texts gets weight 1f, so From, To and Effort share the row
                // width in equal thirds.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) {
                    body2(
                        "From: ${project.startdate}",
                        modifier = Modifier.weight(1f)
                    )
                    body2("To: ${project.enddate}", modifier = Modifier.weight(1f))
                    body2(
                        "Effort: ${project.effort}",
                        modifier = Modifier.weight(1f)
                    )
                }
                Divider(modifier = Modifier.padding(vertical = 16.dp))
                header3("Targets", MaterialTheme.colorScheme.primary, Modifier.padding(bottom = 8.dp))
                // A null row list gives 0.0 through the elvis operator, and an empty list sums to
                // 0.0 as well, so both cases show zero progress.
                val reachedValue:Double = projectRows?.sumOf { it.value }?:0.0
                val reachedValue2:Double = projectRows?.sumOf { it.value2 }?:0.0
                // "%.0f" rounds the hour figures to whole numbers. String.format uses the default
                // locale, so separators follow the device settings.
                body2(text = "The expected hours for this project are: ${"%.0f".format(project.targetValue)}, " +
                        "the done are ${"%.0f".format(reachedValue)}. The progress is ${calPerc(reachedValue, project.targetValue)}", modifier = Modifier.fillMaxWidth())
                // The amounts use two decimals. Their progress comes from value2 sums against
                // targetValue2, computed in the same way as the hours.
                body2(
                    text = "The expected amount for this project is ${"%.2f".format(project.targetValue2)}, " +
                            "the current amount is ${"%.2f".format(reachedValue2)}. The progress is ${calPerc(reachedValue2, project.targetValue2)}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                )
                Divider(modifier = Modifier.padding(vertical = 16.dp))
                // The enum constant's name is shown with every underscore replaced by a space.
                body2("Status: ${project.status.name.replace("_"," ")}",modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp))
            }

        }
    }
}

/**
 * Divides val1 by val2, with the divisor raised to at least 1.0, multiplies by 100, caps the
 * result at 100 and formats it with two decimals plus a percent sign. For example, 30 against 120
 * gives 25.00%. Any target below 1, including 0, is treated as 1, so 5 against 0 gives 500, which
 * is capped to 100.00%. There is no lower cap, so a negative val1 gives a negative percentage.
 */
fun calPerc(val1:Double, val2:Double) : String{
    return "${"%.2f".format(min(100.0,(val1/max(val2,1.0)*100.0)))}%"
}
