/*
 * Edits a contrib's version details, restoring it from the saved state handle or fetching it
 * through the version use case, and mirrors each distinct change back to that handle. initContrib
 * starts the saving coroutine, seeds the state once and triggers loadContribVersion when the
 * contrib has no details. A finished load sets the baseline that hasChanges compares against.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.versions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.CapoPosition
import unnamed.ContribVersionParams
import unnamed.ContribVersionUseCase
import unnamed.Scale
import unnamed.Tuning
import unnamed.VersionDetailUiState

class VersionDetailViewModel(
    private val getContribVersionUseCase: ContribVersionUseCase,
    private val savedState: SavedStateHandle
) : ViewModel() {

    private val mutableState = MutableStateFlow(VersionDetailUiState())
    /**
     * Collector started by saveContrib, kept so that repeated calls do not launch a second one.
     */
    private var saveJob: Job? = null
    /**
     * Baseline contrib recorded when a load finishes; it stays null until then.
     */
    private var contrib: Contrib? = null

    val state: StateFlow<VersionDetailUiState> = mutableState

    val notes: List<String>
        get() = HashSet<String>().apply {
            addAll(Scale.MAJOR_SCALE.notes)
            addAll(Scale.MINOR_SCALE.notes)
            addAll(Scale.BEMOL_SCALE.notes)
        }.toList()

    /**
     * Returns false until a load has finished; after that it is true when the current contrib
     * differs from the baseline by equality.
     */
    fun hasChanges(): Boolean = contrib?.let { it != mutableState.value.contrib } ?: false

    // Keeps the saved state in sync with every distinct contrib the screen holds
    fun saveContrib() {
        if (saveJob?.isActive == true) return
        saveJob = viewModelScope.launch {
            ContribFlow(state).distinctUntilChanged().collect(ContribSavingCollector(this@VersionDetailViewModel))
        }
    }

    fun setAuthors(value: String) {
        mutableState.update {
            it.copy(contrib = it.contrib.copy(authors = value))
        }
    }

    fun initContrib(contrib: Contrib, isNewVersion: Boolean, isEditing: Boolean) {
        saveContrib()
        // Seeds only once, while the state still holds the default Contrib(); a saved contrib
        // takes precedence over the argument.
        if (mutableState.value.contrib == Contrib()) {
            val savedContrib = savedState.get<Contrib>("contrib") ?: contrib
            mutableState.update {
                it.copy(contrib = savedContrib)
            }
            // Fetches only when not editing and the contrib has no capo, tuning, key, authors or
            // content, so restored or edited details are not replaced.
            if (!isEditing && savedContrib.capo == null && savedContrib.tuning == null &&
                savedContrib.key == null && savedContrib.authors.isEmpty() &&
                savedContrib.content.isEmpty()
            ) {
                loadContribVersion(isNewVersion, contrib)
            }
        }
    }

    fun loadContribVersion(useDns: Boolean, contrib: Contrib) {
        // Here useDns receives isNewVersion. Result fields are copied onto the contrib argument,
        // not onto the current state, so edits made while loading are replaced, and on failure the
        // state is left as it was. In both cases the baseline is taken and isLoading is cleared.
        viewModelScope.launch(block = {
            mutableState.update {
                it.copy(isLoading = true)
            }
            val versionData = getContribVersionUseCase(
                if (!useDns) {
                    // A lookup by id requires non-null type and versionId; a null in either throws
                    // here.
                    ContribVersionParams.ById(contrib.type!!, contrib.versionId!!)
                } else {
                    with(contrib) {
                        ContribVersionParams.ByDns(artistDns.orEmpty(), songDns.orEmpty())
                    }
                }
            )
            if (versionData is ApiResult.Success) {
                mutableState.update {
                    // Capo arrives as text; a non-numeric value becomes null before the
                    // CapoPosition lookup.
                    it.copy(
                        contrib = contrib.copy(
                            capo = CapoPosition.findByModifier(versionData.data.capo?.toIntOrNull()).modifier,
                            content = versionData.data.content,
                            artistId = versionData.data.artistId,
                            songId = versionData.data.songId,
                            songName = versionData.data.songName,
                            artistName = versionData.data.artistName,
                            authors = versionData.data.authors,
                            tuning = versionData.data.tuning,
                            key = versionData.data.key,
                        )
                    )
                }
            }
            this@VersionDetailViewModel.contrib = mutableState.value.contrib
            mutableState.update {
                it.copy(isLoading = false)
            }
        })
    }

    fun setTuning(value: String) {
        mutableState.update {
            it.copy(contrib = it.contrib.copy(tuning = value))
        }
    }

    fun setKey(value: String) {
        mutableState.update {
            it.copy(contrib = it.contrib.copy(key = value))
        }
    }

    fun setCapo(value: Int?) {
        mutableState.update {
            it.copy(contrib = it.contrib.copy(capo = value))
        }
    }

    fun loadCapoOptions(capoOptions: List<String>) {
        mutableState.update {
            it.copy(
                capoOptions = capoOptions,
                keyOptions = notes,
                tuningOptions = Tuning.values().map { it.tuningName }
            )
        }
    }

    /**
     * Maps each UI state from the wrapped flow to its contrib, so distinctUntilChanged drops
     * states where only loading or the options changed.
     */
    private class ContribFlow(private val flow: Flow<VersionDetailUiState>) : Flow<Contrib> {
        override suspend fun collect(collector: FlowCollector<Contrib>) {
            flow.collect(ContribMappingCollector(collector))
        }

        private class ContribMappingCollector(private val collector: FlowCollector<Contrib>) :
            FlowCollector<VersionDetailUiState> {
            override suspend fun emit(value: VersionDetailUiState) {
                collector.emit(value.contrib)
            }
        }
    }

    private class ContribSavingCollector(private val model: VersionDetailViewModel) :
        FlowCollector<Contrib> {
        override suspend fun emit(value: Contrib) {
            // The state starts as the default Contrib(), so this check stops that empty value from
            // overwriting a contrib already stored under "contrib".
            if (value != Contrib()) {
                model.savedState["contrib"] = value
            }
        }
    }
}
