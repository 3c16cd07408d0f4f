/*
 * Hosts the Compose UI and shows the login screen or the main content depending on whether
 * userViewModel.user is null; sign-in runs through the FirebaseUI activity. A successful sign-in
 * logs the user into UserViewModel by email, then loads the companies. It adopts the first company
 * or saves a new one, passes its id to the customer and project view models and navigates to
 * "choose". loadingLiveData is the shared busy flag: login sets it, failures and logout clear it,
 * and the login screen observes it. onCreate also fetches Remote Config, and onPostCreate requests
 * the notification permission on API 33 and later and logs the messaging token.
 */
package it.lanvoria.android.businessmanager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.lanvoria.android.businessmanager.models.ActionResult
import it.lanvoria.android.businessmanager.screen.LoginScreen
import it.lanvoria.android.businessmanager.ui.theme.BusinessManagerTheme
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel
import it.lanvoria.android.businessmanager.viewmodels.RemoteConfigViewModel
import it.lanvoria.android.businessmanager.viewmodels.UserViewModel
import it.lanvoria.android.domain.models.UserData
import timber.log.Timber

@ExperimentalComposeUiApi
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned inside setContent; initUserViewModels reads it before navigating, and reading it
     * before that assignment throws.
     */
    lateinit var navController: NavHostController
    /**
     * Activity-scoped view models, created lazily on first access and kept across configuration
     * changes.
     */
    val userViewModel by viewModels<UserViewModel>()
    val companyViewModel by viewModels<CompanyViewModel>()
    val customerViewModel by viewModels<CustomerViewModel>()
    val projectViewModel by viewModels<ProjectViewModel>()
    val remoteConfigViewModel by viewModels<RemoteConfigViewModel>()


    /**
     * Busy flag for the login screen; nothing shown here clears it on the success path, so it
     * stays true after a successful sign-in.
     */
    private val loadingLiveData = MutableLiveData<Boolean>(false)

    /**
     * Clears the busy flag so the login screen can start another attempt, then hands sign-out to
     * the user view model.
     */
    fun logout() {
        loadingLiveData.value = false
        userViewModel.logout()

    }

    fun login() {
        val providers = arrayListOf(
            AuthUI.IdpConfig.EmailBuilder().build(),
            AuthUI.IdpConfig.GoogleBuilder().build()
        )

        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setIsSmartLockEnabled(false)
            .setAvailableProviders(providers)
            .build()
        // Set before launching so the login screen shows the pending state while the sign-in
        // activity is open.
        loadingLiveData.value = true
        signInLauncher.launch(signInIntent)

    }

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED.
     */
    private val signInLauncher = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { result ->

        onSignInResult(result)
    }


    /**
     * Any result code other than RESULT_OK, including the user cancelling, only shows a toast with
     * that code and leaves the user signed out; the login row then works again.
     */
    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        // Successfully signed in
        if (result.resultCode == Activity.RESULT_OK)

        {
            val auth =
                (application as BusinessManagerApplication).auth

            // The returned LiveData is observed with the activity as owner, so each emission
            // reaches this callback while the activity is active and the observer is dropped on
            // destroy.
            auth.currentUser?.let { firebaseUser ->
                userViewModel.login(firebaseUser.email!!).observe(this) {
                    if (it is ActionResult.Success) {
                        // Success is acted on only if the user value is already set at that
                        // moment; if it is null nothing further runs and the busy flag stays true.
                        userViewModel.user.value?.let { initUserViewModels(it) }
                    } else if (it is ActionResult.Failure) {
                        loadingLiveData.value = false
                        FirebaseAnalytics.getInstance(this).logEvent("error_user_failure_to_init", null)
                        Toast.makeText(
                            this,
                            "There is a failure on init the user",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
                ?: run {
                    FirebaseAnalytics.getInstance(this).logEvent("error_user_not_available", null)
                    Toast.makeText(this, "Current user not available", Toast.LENGTH_SHORT).show()
                    // No Firebase user despite RESULT_OK: after the toast, logout clears the busy
                    // flag and signs out the user view model.
                    logout()
                }
        } else {
            loadingLiveData.value = false
            Toast.makeText(
                this,
                "Something went wrong on login result ${result.resultCode}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Reached after the user view model reports a successful login; navController must already be
     * assigned by setContent.
     */
    private fun initUserViewModels(user: UserData) {
        FirebaseAnalytics.getInstance(this).logEvent("login_ok_init_phase", null)

        companyViewModel.userId = user.id
        val companiesLoaded = companyViewModel.loadData()
        companiesLoaded.observe(this) {
            if (it is ActionResult.Success) {
                // The companies stay observed and report Success again on every change (an edit,
                // the company saved below): only the first load picks the company and navigates.
                companiesLoaded.removeObservers(this)
                // firstOrNull turns a null or empty list into null, which sends control to the
                // branch that creates a company; with companies [A, B], A becomes current.
                companyViewModel.currentCompany = companyViewModel.companyList.value?.firstOrNull()
                companyViewModel.currentCompany?.let {
                    Timber.i("Current company: ${
                        companyViewModel
                            .currentCompany?.companyId
                    }")
                    customerViewModel.companyId = companyViewModel.currentCompany?.companyId ?: ""
                    projectViewModel.companyId = companyViewModel.currentCompany?.companyId ?: ""

                    FirebaseAnalytics.getInstance(this).logEvent("login_ok_company_exists", null)
                    // Until the NavHost is first composed it has no graph, and it will start at
                    // "choose" anyway.
                    if (navController.currentBackStackEntry != null) navController.navigate("choose")
                } ?: run {
                    // The save runs on the IO scheduler and its result arrives on the main thread,
                    // where view-model fields and navigation are touched.
                    companyViewModel.newCompany().let {
                        companyViewModel.saveCompany(it).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The company emitted by the save becomes current, not the unsaved
                                // object returned by newCompany.
                                companyViewModel.currentCompany = it
                                Timber.i("Current company: ${
                                    companyViewModel
                                        .currentCompany?.companyId
                                }")
                                customerViewModel.companyId =
                                    companyViewModel.currentCompany?.companyId ?: ""
                                projectViewModel.companyId =
                                    companyViewModel.currentCompany?.companyId ?: ""

                                FirebaseAnalytics.getInstance(this)
                                    .logEvent("login_ok_new_company", null)
                                // The company observer was removed above, so this reload does not
                                // run the selection logic again.
                                companyViewModel.loadData()
                                customerViewModel.loadData()
                                projectViewModel.loadData()
                                if (navController.currentBackStackEntry != null) navController.navigate("choose")

                            }, { thr ->
                                Toast.makeText(this, "Save company error", Toast.LENGTH_SHORT).show()

                                // Only an analytics event follows the toast: currentCompany stays
                                // null, the customer and project ids keep their old values and no
                                // navigation happens.
                                FirebaseAnalytics.getInstance(this)
                                    .logEvent("error_login_save_company", null)
                            })
                    }

                }

            } else if (it is ActionResult.Failure) {
                // A Failure keeps the observer attached, so a later Success from the same LiveData
                // still runs the selection above.
                Toast.makeText(this, "Failure on loading Company data", Toast.LENGTH_SHORT)
                    .show()
            }


        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Remote Config serves cached values while the last fetch is younger than 1000 seconds
            // (about 17 minutes), so fetchAndActivate may skip the network.
            minimumFetchIntervalInSeconds = 1000
        }
        val adMobVisible = MutableLiveData<Boolean>(false)

        remoteConfig.setConfigSettingsAsync(configSettings).addOnSuccessListener {
            Timber.d("Config params updated async")
        }


        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val updated = task.result
                Timber.d("Config params updated: $updated")
            } else {
                Timber.d("Config params failed")
            }
            // Read in both branches: after a failed fetch the previously activated or default
            // value is used; postValue can be called from any thread.
            adMobVisible.postValue(remoteConfig["admobVisible"].asBoolean())
        }

        setContent {
            val systemUiController = rememberSystemUiController()
            // rememberNavController returns the same controller across recompositions, so the
            // field keeps one instance while this composition lives.
            navController = rememberNavController()
            val user by userViewModel.user.observeAsState()

            BusinessManagerTheme {
                // Reading user here recomposes this block whenever the LiveData changes, switching
                // between the login screen and the main content.
                if (user == null) loginScreen2(this) else {
                    // MainActivityContent receives the activity as context and a new State of the
                    // same user LiveData; the value it returns is invoked at once within the
                    // composition.
                    MainActivityContent(systemUiController, this, userViewModel.user.observeAsState(), this)()
                }
            }
        }
    }

    @Composable
    fun loginScreen2(context: Context) {
        // The busy flag reads false until the LiveData delivers a value, and tapping login
        // launches the sign-in flow.
        LoginScreen(context, loadingLiveData.observeAsState(false)) {
            login()
        }
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        askNotificationPermission()

        // The token is only logged; a failed fetch logs a warning and returns early.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w("Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // Log
            val msg = "Token:$token"
            Timber.d(msg)
        })
    }


    /**
     * Also registered during construction; the result only shows a toast saying whether
     * notifications are enabled.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Toast.makeText(this, "The notifications are active", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    this,
                    "The notifications are not active, please go to system app settings on your " +
                            "phone to activate it",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the permission is granted, nothing happens. If a rationale is expected because
            // the user denied before, nothing is requested. Otherwise the system dialog is
            // launched. Below API 33 no request is made at all.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // No rationale UI is shown and the permission is not requested here
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

}
