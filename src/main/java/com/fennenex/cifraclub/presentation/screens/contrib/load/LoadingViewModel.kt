/*
 * Loads a contribution by id and reports the outcome only through one-shot events; state is
 * exposed but never changed here. Each call to getUserContrib launches its own coroutine, so
 * repeated calls run at the same time and each emits its own event.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.load

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.GetContribByIdUseCase
import unnamed.LoadingEvent
import unnamed.LoadingUiState

class LoadingViewModel(
    private val getContribByIdUseCase: GetContribByIdUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow(LoadingUiState())
    val state: StateFlow<LoadingUiState> = mutableState

    /**
     * Without replay, an event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<LoadingEvent>()
    val eventFlow: SharedFlow<LoadingEvent> = events.asSharedFlow()

    fun getUserContrib(contribId: String) {
        viewModelScope.launch {
            when (val contrib = getContribByIdUseCase.execute(contribId)) {
                is ApiResult.Success -> {
                    events.emit(LoadingEvent.Success(contrib.data))
                }

                else -> {
                    // Any result other than Success collapses to a single Error event that carries
                    // no detail.
                    events.emit(LoadingEvent.Error)
                }
            }
        }
    }
}
