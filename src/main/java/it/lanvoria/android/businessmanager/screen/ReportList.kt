/*
 * Builds the report menu screen and provides date tests that tell whether a dd/MM/yyyy string
 * falls in the current year, month or day. The screen's top bar and three menu rows only issue
 * navigation calls on the given NavController, so every route named here must exist in its graph.
 * Each date helper parses with the device's default locale. It reads today's fields before
 * overwriting the same Calendar with the parsed date, and returns false on any parse failure
 * instead of throwing.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChangeCircle
import androidx.compose.material.icons.filled.Insights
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.molecules.items.lineChoose
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun reportListScreen(navController: NavController) {
    // Shared by the Scaffold's nestedScroll modifier and the TopAppBar, so scroll events from
    // nested scrollable content can hide and reveal the bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text("Report") },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.navigate("choose")
                    }) {
                        Icon(
                            Icons.Filled.ChangeCircle,
                            contentDescription = "Cambia"
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(1f)
        ) {
            // In each of the three rows, the trailing lambda opens one report route: yearly,
            // monthly or daily.
            lineChoose(
                imageVector = Icons.Filled.Insights,
                contentDescriptor = null,
                title = stringResource(R.string.reportYear),
                description = stringResource(R.string.reportYear),
                iconColor = MaterialTheme.colorScheme.primary
            ) {
                navController.navigate("reportYear")
            }
            lineChoose(
                imageVector = Icons.Filled.Insights,
                contentDescriptor = null,
                title = stringResource(R.string.reportMonth),
                description = stringResource(R.string.reportMonth),
                iconColor = MaterialTheme.colorScheme.primary
            ) {
                navController.navigate("reportMonth")
            }
            lineChoose(
                imageVector = Icons.Filled.Insights,
                contentDescriptor = null,
                title = stringResource(R.string.reportDaily),
                description = stringResource(R.string.reportDaily),
                iconColor = MaterialTheme.colorScheme.primary
            ) {
                navController.navigate("reportDaily")
            }

            Divider()
            AdvertView()
        }

    }
}

/**
 * Returns true only when the parsed year equals the current year. For example, on 15/03/2024,
 * "01/12/2024" gives true and "31/12/2023" gives false.
 */
fun isCurrentYear(value:String):Boolean {
    try {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val newDate = simpleDateFormat.parse(value)

        val calendarApp = Calendar.getInstance()     //Get calender with current day
        val currentYear = calendarApp.get(Calendar.YEAR)

        // Today's fields must already have been read, because this one Calendar instance is reused
        // for the parsed date.
        calendarApp.time = newDate
        val yearDB = calendarApp.get(Calendar.YEAR)


        if(currentYear == yearDB ) {
            return true
        }

        return false
    }
    catch (e: Exception){
        return false
    }
}

/**
 * Year and month must both match, so on 15/03/2024, "01/03/2024" is true but "01/03/2023" is
 * false. Calendar.MONTH is zero-based on both sides, so the comparison still holds.
 */
fun isCurrentMonth(value:String):Boolean {
    try {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val newDate = simpleDateFormat.parse(value)

        val calendarApp = Calendar.getInstance()     //Get calender with current day
        val currentYear = calendarApp.get(Calendar.YEAR)
        val currentMonth = calendarApp.get(Calendar.MONTH)

        // Same ordering as in isCurrentYear: the current year and month are captured before the
        // parsed date replaces the time.
        calendarApp.time = newDate
        val yearDB = calendarApp.get(Calendar.YEAR)
        val monthDB = calendarApp.get(Calendar.MONTH)


        if(currentYear == yearDB && currentMonth == monthDB) {
            return true
        }

        return false
    }
    catch (e: Exception){
        return false
    }
}

/**
 * True only for the same calendar date as now. The time of day is ignored because the pattern has
 * no time part, so on 15/03/2024 both "15/03/2024" and "15/3/2024" match.
 */
fun isCurrentDay(value:String):Boolean {
    try {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val newDate = simpleDateFormat.parse(value)

        val calendarApp = Calendar.getInstance()     //Get calender with current day
        val currentYear = calendarApp.get(Calendar.YEAR)
        val currentMonth = calendarApp.get(Calendar.MONTH)
        val currentDay = calendarApp.get(Calendar.DAY_OF_MONTH)

        calendarApp.time = newDate
        val yearDB = calendarApp.get(Calendar.YEAR)
        val monthDB = calendarApp.get(Calendar.MONTH)
        val dayDb = calendarApp.get(Calendar.DAY_OF_MONTH)


        if(currentYear == yearDB && currentMonth == monthDB && currentDay == dayDb) {
            return true
        }

        return false
    }
    catch (e: Exception){
        return false
    }
}
