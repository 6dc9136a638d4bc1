/*
 * A screen model that searches songs as the user types and checks a song name against a chosen
 * artist. onSearch stores the query and artistDns in state and pushes the query into queryFlow.
 * The collector started in init waits out the debounce, searches using the artistDns held in
 * state, and clears isLoading. loadSongs runs on its own and sends its result as a SearchEvent
 * through songs, toggling isLoadingSongs.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.song

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.ApiResult
import unnamed.SearchEvent
import unnamed.SearchSongUseCaseParams
import unnamed.SearchUiState
import unnamed.SearchUseCase
import unnamed.ValidateSongUseCase
import unnamed.ValidationSongParams

@OptIn(FlowPreview::class)
class ContribSongViewModel(
    private val searchSongUseCase: SearchUseCase,
    private val validateSongUseCase: ValidateSongUseCase
) : ViewModel() {

    private val mutableState: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState())
    val state: StateFlow<SearchUiState> = mutableState

    /**
     * Has no replay, so each query is consumed only by the collector launched in init.
     */
    private val queryFlow = MutableSharedFlow<String>()

    private val songsFlow = MutableSharedFlow<SearchEvent>()
    /**
     * With no replay, events emitted while nothing is collecting are dropped.
     */
    val songs = songsFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            // Only a query followed by 500 ms of quiet is searched; typing "a" then "ab" 200 ms
            // apart searches just "ab".
            queryFlow
                .debounce(QUERY_BUFFER_TIME)
                .collect { query ->
                    val result = searchSongUseCase.execute(
                        SearchSongUseCaseParams(
                            query = query,
                            artistDns = state.value.artistDns
                        )
                    )
                    if (result is ApiResult.Success) {
                        mutableState.update { it.copy(songs = result.data) }
                    }
                    // Runs on failure too, so loading always ends, while the songs from the last
                    // success are kept.
                    mutableState.update { it.copy(isLoading = false) }
                }
        }
    }

    fun onSearch(query: String, artistDns: String) {
        // An empty query does not set loading, yet it is still emitted and searched.
        if (query.isNotEmpty()) mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // State is updated before the emit, so the collector reads this artistDns.
            mutableState.update {
                it.copy(
                    query = query,
                    artistDns = artistDns
                )
            }
            queryFlow.emit(query)
        }
    }

    fun loadSongs(query: String, artist: SearchArtist) {
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {
            // With no id, validation is skipped and an empty list is sent.
            if (artist.id == null) {
                songsFlow.emit(SearchEvent.Songs(arrayListOf()))
            } else {
                mutableState.update { it.copy(isLoadingSongs = true) }
                val params = ValidationSongParams(
                    aristValidation = artist,
                    name = query
                )
                val result = validateSongUseCase.execute(params = params)
                if (result is ApiResult.Success) {
                    songsFlow.emit(SearchEvent.Songs(ArrayList(result.data)))
                } else {
                    songsFlow.emit(SearchEvent.Songs(arrayListOf()))
                }
            }
            mutableState.update { it.copy(isLoadingSongs = false) }
        }
    }

    companion object {
        private const val QUERY_BUFFER_TIME = 500L
    }
}
