/*
 * Looks up whether a song list is public when its options are opened, then publishes the list id
 * and that flag through a read-only state flow.
 */
package com.fennenex.cifraclub.presentation.screens.mylists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConnectivityUseCase
import unnamed.DispatcherProvider
import unnamed.ListOverflowUiState

class ListOverflowViewModel(private val getIsListPublicUseCase: ConnectivityUseCase) : ViewModel() {

    private val mutableState = MutableStateFlow(ListOverflowUiState())
    val state: StateFlow<ListOverflowUiState> = mutableState

    fun onOptionsClick(songListId: Long) {
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {
            val isPublic = getIsListPublicUseCase(songListId)
            // The lookup runs on tertiaryDispatcher, and the state write switches to
            // schedulerSource. The update copies the previous state, so every field other than the
            // id and flag is kept.
            withContext(DispatcherProvider.schedulerSource) {
                mutableState.update { prevState -> prevState.copy(songListId = songListId, isPublicList = isPublic) }
            }
        }
    }
}
