/*
 * Holds the artist and song lists for the validation screen, plus at most one selected artist and
 * one selected song. It exposes them through a read-only state flow that each setter updates
 * atomically.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.validation

import androidx.lifecycle.ViewModel
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.ValidationUiState

class ValidationViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(ValidationUiState())
    val state: StateFlow<ValidationUiState> = mutableState

    fun setArtists(artists: List<SearchArtist>) {
        mutableState.update {
            it.copy(artists = artists)
        }
    }

    fun setSongs(songs: List<SearchSong>) {
        mutableState.update {
            it.copy(songs = songs)
        }
    }

    fun selectArtist(artist: SearchArtist) {
        mutableState.update {
            // Selecting the artist that is already selected clears the selection, so a second tap
            // toggles it off; the check uses equality, not identity.
            it.copy(selectedArtist = if (artist != it.selectedArtist) artist else null)
        }
    }

    fun selectSong(artist: SearchSong) {
        mutableState.update {
            it.copy(selectedSong = if (artist != it.selectedSong) artist else null)
        }
    }
}
