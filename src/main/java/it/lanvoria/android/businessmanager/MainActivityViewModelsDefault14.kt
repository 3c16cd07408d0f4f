package it.lanvoria.android.businessmanager

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Ties the view model to the activity's store, so it lives as long as the activity.
 */
class MainActivityViewModelsDefault14(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
