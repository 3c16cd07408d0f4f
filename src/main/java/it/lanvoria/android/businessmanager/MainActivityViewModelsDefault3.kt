/*
 * Uses the extras from the given producer when one is present. If the producer is null, it falls
 * back to the activity's default CreationExtras.
 */
package it.lanvoria.android.businessmanager

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityViewModelsDefault3(val extrasProducer: (() -> CreationExtras)?, val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
