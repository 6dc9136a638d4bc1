/*
 * Keeps the genres screen state in one state flow that starts as loading and not pro. Creating the
 * view model starts two coroutines in its scope: one follows the user's pro flag, and the other
 * fetches genres once. The fetch either fills a TOP and an ALL section or sets the error flag.
 * Both coroutines write through update on copies of the current state, so neither one drops the
 * fields the other set.
 */
package com.fennenex.cifraclub.presentation.screens.genres

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.FetchGenresUseCase
import unnamed.GenreCategory
import unnamed.GenreSection
import unnamed.GenresUiState
import unnamed.GetUserIsProUseCase
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltViewModel
class GenresViewModel @Inject constructor(
    private val genresUseCase: FetchGenresUseCase,
    private val userIsProUseCase: GetUserIsProUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(GenresUiState(isOnLoading = true, isPro = false))

    /**
     * Exposed read-only, so only this class changes the state.
     */
    val stateFlow: StateFlow<GenresUiState> get() = _uiState

    init {
        // Runs alongside the fetch, so the pro flag can arrive before or after the genres.
        observeIsPro()
        viewModelScope.launch {
            val result = genresUseCase(Unit)
            if (result is ApiResult.Success) {
                val genres = result.data

                _uiState.update {
                    it.copy(
                        isOnLoading = false,
                        genresSection = listOf(
                            GenreSection(GenreCategory.TOP, genres.top),
                            GenreSection(GenreCategory.ALL, genres.all)
                        )
                    )
                }
            } else {
                // Any result other than Success ends loading with errorType true, and nothing here
                // retries the fetch.
                _uiState.update { it.copy(isOnLoading = false, errorType = true) }
            }
        }
    }

    private fun observeIsPro() = viewModelScope.launch {
        // Equal consecutive results are skipped, and failed results are ignored, so isPro keeps
        // its last value (false at first).
        userIsProUseCase(Unit).distinctUntilChanged().collect { result ->
            if (result.isSuccess) {
                val isPro = result.getOrThrow()
                _uiState.update { it.copy(isPro = isPro) }
            }
        }
    }

}
