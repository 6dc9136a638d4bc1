/*
 * Holds the state of an artist's album list screen: the artist name and filter from navigation
 * arguments, the album list passed in from outside, and the user's pro status. State goes out
 * through a StateFlow, and one-time navigation effects go out through a SharedFlow. Album clicks
 * come in through onEvent and become OpenAlbum effects. Albums come only through updateAlbums,
 * which the view model never calls itself.
 */
package com.fennenex.cifraclub.presentation.screens.artistalbums

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AlbumContent
import unnamed.ArtistMoreAlbumsEffect
import unnamed.ArtistMoreAlbumsUiState
import unnamed.GetUserIsProUseCase
import unnamed.TextInstrument

class ArtistMoreAlbumsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getUserIsProUseCase: GetUserIsProUseCase
) : ViewModel() {

    private val uiState = MutableStateFlow(
        ArtistMoreAlbumsUiState(
            artistName = null,
            albumsList = emptyList(),
            selectedFilter = TextInstrument.All.ALL,
            isPro = false
        )
    )
    val state: StateFlow<ArtistMoreAlbumsUiState> = uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for the current collectors, and an effect emitted
     * while nothing collects is dropped rather than delivered later.
     */
    private val events = MutableSharedFlow<ArtistMoreAlbumsEffect>()
    val eventsFlow: SharedFlow<ArtistMoreAlbumsEffect> = events.asSharedFlow()

    init {
        observeIsPro()

        // If artistName is missing from the saved state, artistName stays null.
        savedStateHandle.get<String>("artistName")
            ?.let { artistName ->
                uiState.update {
                    it.copy(artistName = artistName)
                }
            }

        // Set filter from navigation argument
        savedStateHandle.get<String>("filter")?.let { filterName ->
            viewModelScope.launch {
                uiState.update {
                    it.copy(selectedFilter = TextInstrument.fromName(filterName))
                }
            }
        }
    }

    private fun observeIsPro() {
        viewModelScope.launch {
            // distinctUntilChanged drops repeated equal results, and failures are ignored, so
            // isPro holds its last successful value, which starts as false.
            getUserIsProUseCase(Unit)
                .distinctUntilChanged()
                .collect { result ->
                    result.onSuccess { isPro ->
                        uiState.update { state ->
                            state.copy(isPro = isPro)
                        }
                    }
                }
        }
    }

    fun onEvent(event: AlbumContent) {
        // AlbumItem is the only case handled; the effect carries the clicked album's dns and url,
        // which the collector uses to open the album.
        when (event) {
            is AlbumContent.AlbumItem -> {
                viewModelScope.launch {
                    events.emit(
                        ArtistMoreAlbumsEffect.OpenAlbum(
                            artistDns = event.album.dns,
                            albumDns = event.album.url
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces the whole list instead of appending to it, so callers must pass the full set of
     * albums each time.
     */
    fun updateAlbums(albumsList: List<unnamed.ArtistAlbum>) {
        uiState.update { it.copy(albumsList = albumsList) }
    }
}
