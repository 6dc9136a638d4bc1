/*
 * Exposes the state for the contribution intro screen. The only field set here is the rules URL,
 * fetched once when the view model is created.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.initial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ContribTextUseCase
import unnamed.ContribUiState

class ContribViewModel(
    private val getContribRulesUrlUseCase: ContribTextUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow(ContribUiState())
    val state: StateFlow<ContribUiState> = mutableState

    /**
     * Until the use case returns, contribRulesUrl keeps its ContribUiState default.
     */
    init {
        viewModelScope.launch {
            val rulesUrl = getContribRulesUrlUseCase(Unit)

            mutableState.update { state ->
                state.copy(
                    contribRulesUrl = rulesUrl
                )
            }
        }
    }


}
