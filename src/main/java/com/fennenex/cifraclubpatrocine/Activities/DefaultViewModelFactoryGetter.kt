/*
 * Function object that returns the activity's default ViewModel factory, read from the activity on
 * each call instead of being kept.
 */
package com.fennenex.cifraclubpatrocine.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
