/*
 * Shows a read-only detail screen for the company held by CompanyViewModel, recomposing whenever
 * its LiveData emits a new value. A Scaffold holds a collapsing top bar and a scrollable column.
 * The bar's back and edit buttons navigate to the "companyList" and "companyEdit" routes. The
 * column prints the name, address, location line and two target values.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Text
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.lanvoria.android.businessmanager.R
import it.lanvoria.android.businessmanager.uikit.atoms.text.body2
import it.lanvoria.android.businessmanager.uikit.atoms.text.header2
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun companyScreen(navController: NavHostController, companyViewModel: CompanyViewModel) {
    // enterAlwaysScrollBehavior hides the bar on upward scrolls and brings it back on any downward
    // scroll. It only reacts because the Scaffold modifier attaches its nestedScrollConnection, so
    // both are needed for the bar to collapse.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val scrollVerticalBehavior = ScrollableDefaults.flingBehavior()
    // observeAsState yields null until the LiveData has a value, which is why every field below is
    // read through safe calls.
    val company by companyViewModel.currentCompanyLiveData.observeAsState()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.company_title))
                },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.navigate("companyList")
                    }) {
                        Icon(Icons.Filled.ArrowBack, null)
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(),
                scrollBehavior = scrollBehavior,
                actions = {
                    IconButton(onClick = {
                        navController.navigate("companyEdit")
                    }) {
                        Icon(Icons.Filled.Edit, null)
                    }
                }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(
                        state = rememberScrollState(),
                        flingBehavior = scrollVerticalBehavior
                    )
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .padding(8.dp),
            ) {
                // The elvis operator turns a missing company or name into an empty header instead
                // of the text "null".
                header2(company?.name ?: "")
                body2(company?.address ?: "")
                // These fields go straight into the template with no fallback, so with no company
                // loaded this line renders as "null - null (null) - null".
                body2("${company?.zip} - ${company?.city} (${company?.state}) - ${company?.country}")
                Divider()
                // The target values are also interpolated directly, so they print "null" under the
                // same condition.
                body2("Expected work hours: ${company?.targetValue}")
                body2("Expected work amount: ${company?.targetValue2}")
            }
        }
    )
}
