/*
 * Keeps the artist, song and filter values for a song's overflow menu and, when saving to a list
 * is requested, emits one event on a shared flow chosen by whether the user's account is active.
 * setSongDetails must run before onSaveToList, because reading an unset lateinit field throws.
 * Events have no replay, so one emitted while nothing collects eventFlow is lost.
 */
package com.fennenex.cifraclub.presentation.bottomsheet.song

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.CcidChecker
import unnamed.SearchState
import unnamed.ShowAskForLoginDialogUseCase

class SongOverflowViewModel(
    private val isUserLoggedInUseCase: CcidChecker,
    private val showAskForLoginDialogUseCase: ShowAskForLoginDialogUseCase,
): ViewModel() {

    /**
     * Assigned only by setSongDetails, which rejects null song and filter values.
     */
    lateinit var artistDns: String
    lateinit var songDns: String
    lateinit var filter: String
    private val events = MutableSharedFlow<SearchState>()
    val eventFlow: SharedFlow<SearchState> = events.asSharedFlow()

    fun onSaveToList() {
        viewModelScope.launch {
            if (isUserLoggedInUseCase.isCcidActive()) {
                events.emit(SearchState.ArtistSongQuery(artistDns, songDns, filter))
            } else {
                // When the account is not active, a true result from evaluate emits Empty and
                // false emits Loading.
                val event = when (showAskForLoginDialogUseCase.evaluate()) {
                    true -> SearchState.Empty
                    false -> SearchState.Loading
                }
                events.emit(event)
            }
        }
    }

    fun setSongDetails(artistDns: String, songDns: String?, filter: String?) {
        this.artistDns = artistDns
        // artistDns is already overwritten here, so a null songDns or filter throws
        // IllegalArgumentException with the fields partly updated.
        requireNotNull(songDns) { "songDns cannot be null" }
        this.songDns = songDns
        requireNotNull(filter) { "Filter cannot be null" }
        this.filter = filter
    }
}
