/*
 * Keeps the contrib that is being given a version name, and persists it in the saved state handle
 * under the key "contrib" so it survives process recreation.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.versions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.NewVersionUiState

class NewVersionViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    private val mutableState = MutableStateFlow(NewVersionUiState())

    val state: StateFlow<NewVersionUiState> = mutableState

    fun loadContrib(contrib: Contrib) {
        // Seeds only while the state still holds the default Contrib(), and a saved copy wins over
        // the argument, so repeated calls keep typed edits.
        if (mutableState.value.contrib == Contrib()) {
            mutableState.update {
                it.withContrib(savedState["contrib"] ?: contrib)
            }
        }
    }

    fun updateValue(value: String) {
        mutableState.update {
            it.withContrib(it.contrib.copy(versionName = value))
        }
    }

    fun saveVersion() {
        savedState["contrib"] = state.value.contrib
    }
}
