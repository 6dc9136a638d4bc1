/*
 * Backs the artist step with two searches. onSearch stores the query and pushes it into queryFlow.
 * A collector started in init debounces it and stores the matching artists in uiState. getArtist
 * is the second search: it runs the validation use case and emits the result once on searchStates.
 * Each path keeps its own loading flag in the shared uiState.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.artist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ArtistSearchUseCase
import unnamed.ContribArtistUiState
import unnamed.DispatcherProvider
import unnamed.SearchArtistsUseCase
import unnamed.SearchState

class ContribArtistViewModel(
    private val searchArtistUseCase: ArtistSearchUseCase,
    private val validateArtistUseCase: SearchArtistsUseCase,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(ContribArtistUiState())
    val uiState: StateFlow<ContribArtistUiState> = mutableUiState

    /**
     * There is no replay, and the init collector is the only subscriber.
     */
    private val queryFlow = MutableSharedFlow<String>()
    /**
     * There is no replay, so a result emitted while nothing collects searchStates is lost.
     */
    private val searchResults = MutableSharedFlow<SearchState>()
    val searchStates: SharedFlow<SearchState> = searchResults.asSharedFlow()

    init {
        viewModelScope.launch {
            // Typing "a", "ab" and "abc" within 500 ms runs only one search, for "abc".
            queryFlow.debounce(500).collect { query ->
                val result = searchArtistUseCase(query)
                // On failure, the previous artists list stays in place.
                if (result is ApiResult.Success) mutableUiState.update { it.copy(artists = result.data) }
                // isLoadingList is cleared after every debounced search, whatever the result.
                mutableUiState.update { it.copy(isLoadingList = false) }
            }
        }
    }

    fun getArtist(query: String) {
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {
            mutableUiState.update { it.copy(isLoadingValidation = true) }
            when (val result = validateArtistUseCase(query)) {
                is ApiResult.Success -> {
                    val searchResult = ArrayList(result.data)
                    searchResults.emit(SearchState.ArtistsLoaded(searchResult))
                }

                else -> {
                    // Any non-success result is reported as an empty list, the same as finding no
                    // matches.
                    searchResults.emit(SearchState.ArtistsLoaded(ArrayList()))
                }
            }
            mutableUiState.update { it.copy(isLoadingValidation = false) }
        }
    }

    fun onSearch(query: String) {
        // An empty query does not set the loading flag, but it is still stored and searched.
        if (query.isNotEmpty()) mutableUiState.update { it.copy(isLoadingList = true) }
        viewModelScope.launch {
            mutableUiState.update { it.copy(query = query) }
            queryFlow.emit(query)
        }
    }
}
