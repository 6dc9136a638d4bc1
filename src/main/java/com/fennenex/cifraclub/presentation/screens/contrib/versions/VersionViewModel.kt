/*
 * Holds the list of versions for the versions screen in a read-only state flow.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.versions

import androidx.lifecycle.ViewModel
import com.fennenex.cifraclub.domain.model.version.Version
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.VersionUiState

class VersionViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(VersionUiState())

    val state: StateFlow<VersionUiState> = mutableState

    fun setVersions(versionList: Array<Version>) {
        mutableState.update {
            // Converts the incoming array to a list before storing it in the state.
            it.withVersionList(versionList.toList())
        }
    }
}
