/*
 * Function object that returns the activity's ViewModelStore, looked up from the activity each
 * time it is invoked.
 */
package com.fennenex.cifraclubpatrocine.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
