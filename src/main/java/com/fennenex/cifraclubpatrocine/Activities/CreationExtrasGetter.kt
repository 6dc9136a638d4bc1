/*
 * Supplies ViewModel creation extras on demand, using the optional producer's result and falling
 * back to the activity's default extras when the producer is absent or returns null.
 */
package com.fennenex.cifraclubpatrocine.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
