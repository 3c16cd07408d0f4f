/*
 * Shows the company list screen: a top bar, a bottom navigation bar and a scrollable list built
 * from the view model's LiveData of companies, with the largest targets first. Each time the
 * content lambda composes, it calls loadData, reads the latest observed list and sorts it by
 * string keys built from targetValue, targetValue2 and name. It then renders one row per company,
 * followed by one trailing row. Tapping a company records it as selected on the view model, then
 * navigates to the "company" route.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import it.lanvoria.android.businessmanager.models.CompanyModel
import it.lanvoria.android.businessmanager.uikit.molecules.items.line1a
import it.lanvoria.android.businessmanager.uikit.molecules.items.line1b
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavItem
import it.lanvoria.android.businessmanager.uikit.molecules.navigation.BottomNavigationObject
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import kotlin.math.pow

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults scroll behaviors are marked
 * experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun companyListScreen(navController: NavHostController, companyViewModel: CompanyViewModel) {
    // The same behavior object goes both to the Scaffold's nestedScroll modifier and to the
    // TopAppBar; the bar only hides and reappears with list scrolling when both are wired.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val scope = rememberCoroutineScope()
    // The selection is stored on the view model before navigate is called, so it is already set
    // when the "company" route is pushed.
    fun selectCompany(id: String) {
        companyViewModel.selectCompany(id)
        navController.navigate("company")
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "Aziende",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp)
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.navigate("manager") },
                        content = { Icon(Icons.Default.ArrowBack, "") }

                    )
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {
            BottomNavigationObject(
                navController, listOf(
                    BottomNavItem.Dashboard,
                    BottomNavItem.Manager,
                    BottomNavItem.Companies,
                    BottomNavItem.Customers,
                    BottomNavItem.Projects
                )
            )
        }, content = {
            val ld = companyViewModel.companyList.observeAsState()
            companyViewModel.loadData()
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Orders by descending targetValue, then descending targetValue2, then name,
                // by comparing formatted key strings
                fun compareString(
                    o1: CompanyModel,
                    o2: CompanyModel
                ): Int {
                    // Subtracting from 10^9 - 1 turns a descending numeric order into an ascending
                    // string order, so plain string comparison puts the largest target first.
                    // Example: targets 500 and 20 give 0999999499.000000 and 0999999979.000000,
                    // and the first sorts earlier. Zero padding to 17 characters keeps the keys the
                    // same length for targets between -10^9 and 10^9; names are padded on the
                    // right.
                    val ms1 = String.format(
                        "%017f-%017f-%-9s",
                        (10.0.pow(9.0) - 1 - o1.targetValue),
                        (10.0.pow(9.0) - 1 - o1.targetValue2),
                        o1.name
                    )
                    // The second key uses exactly the same format string, so both keys line up
                    // character by character and a plain string comparison matches the intended
                    // numeric-then-name order.
                    val ms2 = String.format(
                        "%017f-%017f-%-9s",
                        (10.0.pow(9.0) - 1 - o2.targetValue),
                        (10.0.pow(9.0) - 1 - o2.targetValue2),
                        o2.name
                    )
                    // The result is a lexicographic comparison of the two keys. Equal targets fall
                    // through to the name part, where padding spaces sort before letters, so "Ab"
                    // comes before "Abc". Identical keys return 0.
                    return compareValues(ms1, ms2)
                }
                // The comparator runs on every composition of this lambda. sortedWith returns a
                // new list, so the list held by the LiveData keeps its order. Because the sort is
                // stable, companies with identical keys keep their relative order.
                val list = ld.value!!.sortedWith(Comparator { a, b -> compareString(a, b) })
                LazyColumn(
                ) {
                    // Rows are looked up by index in the sorted copy, so row i shows the i-th
                    // company after sorting. Its description follows the pattern address - zip -
                    // city (country).
                    items(count = list.size) { i ->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The click lambda captures the id of this row's company, so tapping
                            // the row selects exactly the company it displays.
                            line1b(
                                imageVector = Icons.Default.Store,
                                contentDescriptor = list[i].name,
                                title = list[i].name,
                                description = list[i].address + " - " + list[i].zip + " - " + list[i].city + " (" + list[i].country + ")",
                                MaterialTheme.colorScheme.onBackground,
                                MaterialTheme.colorScheme.background,
                                onClick = { selectCompany(list[i].id) },
                            )
                        }
                    }
                    // This item is declared after the company items, so it always renders last,
                    // and it still appears when the company list is empty.
                    item {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Every text field is blank and onClickLine does nothing, so the row
                            // only shows its trailing content slot, which holds the checkbox
                            // below.
                            line1a(
                                title = "",
                                name = "",
                                subtitle1 = "",
                                subtitle2 = "",
                                textSpacer = false,
                                onClickLine = {},
                            ) {
                                Checkbox(
                                    checked = true,
                                    onCheckedChange = {
                                    }
                                )
                            }
                        }
                    }
                }
            }
        })
}
