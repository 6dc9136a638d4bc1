/*
 * Loads one album's detail and publishes loading, error, album and pro-subscription state through
 * a single StateFlow. At creation it starts collecting the user's pro status, reads the artist and
 * album identifiers from the saved navigation state, and launches the album request. Each result
 * is merged into the shared MutableStateFlow with update, so the pro collector and the album
 * loader change only their own fields. The screen only reads state, and nothing public starts a
 * reload.
 */
package com.fennenex.cifraclub.presentation.screens.album

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AlbumDetailParams
import unnamed.AlbumUiState
import unnamed.GetAlbumDetailUseCase
import unnamed.GetUserIsProUseCase
import unnamed.ApiResult

class AlbumViewModel(
    private val getAlbumDetail: GetAlbumDetailUseCase,
    private val getUserIsProUseCase: GetUserIsProUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The state starts as loading with no album, no error and pro false; isPro stays false until a
     * successful pro result arrives.
     */
    private val uiState =
        MutableStateFlow(
            AlbumUiState(
                isLoading = true,
                errorType = null,
                albumDetail = null,
                songs = emptyList(),
                isPro = false
            )
        )
    val state: StateFlow<AlbumUiState> = uiState.asStateFlow()

    init {
        observeIsPro()

        // Both arguments must be present in the saved state; the !! below throws a
        // NullPointerException if either is missing, which fails creation of the ViewModel.
        val artistDns: String? = savedStateHandle["artistDns"]

        val albumDns: String? = savedStateHandle["albumDns"]

        loadAlbum(
            artistDns = artistDns!!,
            albumDns = albumDns!!
        )
        observeIsPro()
    }

    /**
     * distinctUntilChanged drops repeated equal results, and onSuccess ignores failures, so isPro
     * keeps its last value when a failure arrives.
     */
    private fun observeIsPro() {
        viewModelScope.launch {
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

    private fun loadAlbum(
        artistDns: String,
        albumDns: String
    ) {

        viewModelScope.launch {

            val result = getAlbumDetail(
                AlbumDetailParams(
                    artistDns = artistDns,
                    albumDns = albumDns
                )
            )

            // Any result other than Success is stored whole as errorType, and albumDetail keeps
            // its previous value, which is null after creation.
            when (result) {
                is ApiResult.Success -> {

                    uiState.update { state ->

                        state.copy(
                            isLoading = false,
                            errorType = null,
                            albumDetail = result.data
                        )
                    }
                }

                else -> {

                    uiState.update { state ->

                        state.copy(
                            isLoading = false,
                            errorType = result
                        )
                    }
                }
            }
        }
    }
}
