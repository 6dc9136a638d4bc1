/*
 * Tracks the artist and song picked on a search screen and keeps them in the SavedStateHandle, so
 * the pick is restored when the view model is rebuilt. List events are handled in coroutines on
 * viewModelScope. Some events change the state and rewrite the stored pair. Others emit one-shot
 * selection effects, and NoResultsState starts a version fetch for the current pair.
 * setContribType must run before a NoResultsState event, because the fetch reads the lateinit
 * instrument.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CifraSelectionState
import unnamed.GetVersionUseCase
import unnamed.Instrument2
import unnamed.ApiResult
import unnamed.SearchListItem
import unnamed.SearchUiState
import unnamed.VersionParams

class SearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getVersionUseCase: GetVersionUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = mutableUiState

    /**
     * With no replay or buffer, emit is dropped when nothing collects and suspends until every
     * current collector has taken the value.
     */
    private val mutableEffects = MutableSharedFlow<CifraSelectionState>()
    val effects: SharedFlow<CifraSelectionState> = mutableEffects.asSharedFlow()

    /**
     * Reading this before setContribType throws UninitializedPropertyAccessException.
     */
    private lateinit var contribType: Instrument2

    /**
     * Uses the same keys that storeSelection writes, so a missing key restores as null.
     */
    init {
        mutableUiState.update {
            it.copy(
                artist = savedStateHandle["artist"],
                song = savedStateHandle["song"],
            )
        }
    }

    fun setContribType(contribType: Instrument2) {
        this.contribType = contribType
    }

    fun onEvent(event: SearchListItem) {
        // Each event gets its own coroutine, so two quick events are not ordered against each
        // other.
        viewModelScope.launch {
            when (event) {
                is SearchListItem.ArtistItem -> {
                    // A new artist clears the song, so a song from the previous artist is never
                    // kept alongside it.
                    mutableUiState.update { it.copy(artist = event.artist, song = null) }
                    storeSelection(event.artist, null)
                }
                is SearchListItem.SongItem -> {
                    mutableUiState.update { it.copy(song = event.song) }
                    // The artist is read after the update, so the stored pair matches the state
                    // exactly.
                    storeSelection(mutableUiState.value.artist, event.song)
                }
                SearchListItem.EmptyState -> {
                    mutableUiState.update { it.copy(song = null) }
                    storeSelection(mutableUiState.value.artist, null)
                }
                SearchListItem.LoadingState -> {
                    mutableUiState.update { it.copy(artist = null, song = null) }
                    storeSelection(null, null)
                }
                SearchListItem.RetryState -> mutableEffects.emit(CifraSelectionState.LoadingSelection)
                SearchListItem.ErrorState -> mutableEffects.emit(CifraSelectionState.EmptySelection)
                SearchListItem.NoResultsState -> {
                    // Both values must already be selected, since the !! operators throw
                    // NullPointerException when either is null.
                    val song = uiState.value.song!!
                    val artist = uiState.value.artist!!
                    fetchVersions(
                        contribType.instrumentId,
                        song,
                        artist,
                    )
                }
            }
        }
    }

    /**
     * Emits exactly one SelectedVersions effect per call. A song without an id gets an empty array
     * and no request. A Success result passes its list on as an array. Any other result also gives
     * an empty array. When called from onEvent, this starts a second coroutine.
     */
    fun fetchVersions(
        instrumentId: Int,
        song: SearchSong,
        artist: SearchArtist,
    ) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoadingVersions = true) }

            if (song.id == null) {
                mutableEffects.emit(
                    CifraSelectionState.SelectedVersions(
                        artist,
                        song,
                        emptyArray(),
                    ),
                )
            } else {
                when (
                    val result =
                        getVersionUseCase.execute(
                            VersionParams(
                                instrumentId = instrumentId,
                                musicId = song.id ?: -1,
                            ),
                        )
                ) {
                    is ApiResult.Success -> {
                        mutableEffects.emit(
                            CifraSelectionState.SelectedVersions(artist, song, result.data.toTypedArray()),
                        )
                    }
                    else -> {
                        mutableEffects.emit(
                            CifraSelectionState.SelectedVersions(artist, song, emptyArray()),
                        )
                    }
                }
            }

            // Runs after the emit returns, so while collectors exist the loading flag stays true
            // until the effect is taken.
            mutableUiState.update { it.copy(isLoadingVersions = false) }
        }
    }

    private fun storeSelection(
        artist: SearchArtist?,
        song: SearchSong?,
    ) {
        // Both keys are written on every call, so passing null erases an earlier stored value.
        savedStateHandle["artist"] = artist
        savedStateHandle["song"] = song
    }

    companion object
}
