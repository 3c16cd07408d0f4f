/*
 * Shows a report screen with one card per project, totalling the effort and amount of its item
 * rows and its expense rows that fall in a period chosen by the caller, followed by a card with
 * the overall totals. Projects and rows come from ProjectViewModel LiveData observed as Compose
 * state, and loadData is called again on every recomposition of the screen. Each project card's
 * sums are computed inside the LazyColumn while its item is composed. The totals are computed in a
 * last item that scans every row. reportLine draws every card and hides any figure equal to zero,
 * and the back icon navigates to "reportList".
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.lanvoria.android.businessmanager.constants.ProjectRowType
import it.lanvoria.android.businessmanager.models.ProjectModel
import it.lanvoria.android.businessmanager.models.ProjectRowModel
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel

/**
 * Report screen headed "Report " plus title, where isCurrentPeriod receives a row's startdatetime
 * string and decides whether that row counts in any sum.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun reportGenericScreen(
    title: String,
    navController: NavHostController,
    projectViewModel: ProjectViewModel,
    isCurrentPeriod : (String) -> Boolean
) {

    // With enterAlways, the top bar collapses as the list scrolls and comes back as soon as
    // scrolling reverses; it is wired to the list through the Scaffold's nestedScroll modifier.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // (Section Variables) ---------------
    val projectList = projectViewModel.getProjectList().observeAsState()
    // observeAsState starts from the LiveData's current value, so projectList or projectRowList
    // can be null until the view model has posted data.
    val projectRowList = projectViewModel.getProjectRowList().observeAsState()

    // (Section Fill screen with data) ------------------
    projectViewModel.loadData()
    val customers = projectViewModel.getCustomers().observeAsState()

    // These are plain locals, not remembered state; the final item sets them back to zero before
    // summing, so each composition of that item starts from 0.0.
    var totalEffort = 0.0
    var totalAmount = 0.0
    var totalExpenseEffort = 0.0
    var totalExpenseAmount = 0.0

    // (Section Scaffold)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = "Report " + title, color = MaterialTheme.colorScheme.primary) },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.navigate("reportList")
                    }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            tint = MaterialTheme.colorScheme.primary,
                            contentDescription = "back")
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
        content = { innerPadding ->
            LazyColumn(
                contentPadding = screenContentPadding(innerPadding)
            ) {
                // sortedBy on the status ordinal lists projects in the declaration order of their
                // status values, and because the sort is stable, projects with the same status
                // keep their list order.
                items(projectList.value!!.sortedBy { it.status.ordinal }) { item ->
                    // Filter RowProject where type = ITEM and adjust effort and amount
                    var itemEffort = projectRowList.value?.filter { it.projectId == item.id
                            && (it.projectType in setOf(ProjectRowType.ITEM) )
                            && isCurrentPeriod(it.startdatetime)  }?.sumOf { it.value } ?: 0.0
                    // value holds the effort and value2 the amount. For example, two ITEM rows in
                    // the period with value 2.5 and 1.0 and value2 100 and 40 give itemEffort 3.5
                    // and itemAmount 140.0. Each of the four sums scans the whole row list again.
                    var itemAmount = projectRowList.value?.filter { it.projectId == item.id
                            && (it.projectType in setOf(ProjectRowType.ITEM) )
                            && isCurrentPeriod(it.startdatetime)  }?.sumOf { it.value2 } ?: 0.0
                    // Filter RowProject where type = EXPENSE and adjust effort and amount
                    var expenseEffort = projectRowList.value?.filter { it.projectId == item.id
                            && (it.projectType in setOf(ProjectRowType.EXPENSE) )
                            && isCurrentPeriod(it.startdatetime)  }?.sumOf { it.value } ?: 0.0
                    // Same filter as the item sums but with EXPENSE rows, giving the expense
                    // effort from value and the expense amount from value2.
                    var expenseAmount = projectRowList.value?.filter { it.projectId == item.id
                            && (it.projectType in setOf(ProjectRowType.EXPENSE) )
                            && isCurrentPeriod(it.startdatetime)  }?.sumOf { it.value2 } ?: 0.0

                    // A row counts toward a project only if its projectId matches, its type is the
                    // given one and isCurrentPeriod accepts its startdatetime. With no matching rows,
                    // or while the row list is still null, each sum is 0.0.
                    reportLine(item, itemEffort, itemAmount, expenseEffort, expenseAmount)

                }

                // Added after all project items, so the total card is always the last entry in the
                // list.
                item {
                    // Calculate Total
                    totalEffort = 0.0
                    totalAmount = 0.0
                    totalExpenseEffort = 0.0
                    totalExpenseAmount = 0.0
                    // Rows are filtered by type and period only, with no projectId check, so a row
                    // in the period whose project is not in projectList still adds to these
                    // totals. NOTE rows are dropped here, and the else branch ignores any other
                    // type that is neither ITEM nor EXPENSE.
                    projectRowList.value?.filter { it.projectType != ProjectRowType.NOTE }?.filter { isCurrentPeriod(it.startdatetime)  }?.forEach {
                        when (it.projectType) {
                            ProjectRowType.ITEM -> {
                                totalEffort += it.value
                                totalAmount += it.value2
                            }
                            ProjectRowType.EXPENSE -> {
                                totalExpenseEffort += it.value
                                totalExpenseAmount += it.value2
                            }
                            else -> {}
                        }
                    }

                    // Passing null as the project makes reportLine label this card "Total".
                    reportLine(null, totalEffort, totalAmount, totalExpenseEffort, totalExpenseAmount)


                }


            }
        }
    )

}


/**
 * Draws one report card: the project name, or "Total" when project is null, then up to four
 * right-aligned figures, each shown only when it is not exactly 0.0. A project with no rows in the
 * period therefore shows just its name.
 */
@Composable
private fun reportLine(project : ProjectModel?, itemEffort : Double, itemAmount : Double, expenseEffort : Double, expenseAmount : Double ) {
    // Modifier order matters here: the first 4.dp padding lies outside the rounded background and
    // works as a margin, and the 16.dp padding lies inside it. alpha comes after background, so it
    // fades the content drawn inside the card rather than the background colour.
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(4.dp)
            .background(
                color = MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(4.dp)
            )
            .alpha(0.9f)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = project?.name?: "Total",
                color = MaterialTheme.colorScheme.onPrimary
            )
        } // Row

        // The comparison is exact, so negative values are shown, while sums that cancel out to
        // exactly 0.0 are hidden.
        if (itemEffort != 0.0) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The Double is turned into a Float before formatting to two decimals, so 3.5
                // shows as "Effort:3.50". Values with more than about seven significant digits
                // lose precision. String.format uses the default locale, so the decimal separator
                // can be a comma.
                Text(
                    text = String.format("Effort:%.2f", itemEffort.toFloat()),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.End
                )
            }
        }

        if (itemAmount != 0.0) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same layout as the effort figure, showing the amount with two decimals.
                Text(
                    text = String.format("Amount:%.2f",itemAmount.toFloat()),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.End
                )
            }
        }

        if (expenseEffort != 0.0) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Expense figures use the same layout and format, with their own labels.
                Text(
                    text = String.format("Expense Effort:%.2f", expenseEffort.toFloat()),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.End
                )
            }
        }

        // Hidden under the same exact-zero rule as the other three figures.
        if (expenseAmount != 0.0) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = String.format("Expense Amount:%.2f", expenseAmount.toFloat()),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.End
                )
            }
        }

    } // Column
} // reportLine
