/*
 * Holds the comment screen's state for one contribution and submits it through the use case. The
 * remarks the user types are also written to SavedStateHandle under "comment_contrib", so
 * updateContribId can rebuild the submission with that text after the state has been recreated.
 * submitContrib raises isLoading around the call and turns the result into one-shot events on a
 * shared flow.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.CommentEvent
import unnamed.CommentUiState
import unnamed.ContribSubmission
import unnamed.ContributionRequest
import unnamed.ContributionUseCase

class CommentViewModel(
    private val submitContribUseCase: ContributionUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val mutableState = MutableStateFlow(CommentUiState())
    val state: StateFlow<CommentUiState> = mutableState

    /**
     * There is no replay or buffer, so emit suspends until every active collector takes the event,
     * and an event emitted while nothing collects is lost.
     */
    private val events = MutableSharedFlow<CommentEvent>()
    val eventFlow = events.asSharedFlow<CommentEvent>()

    /**
     * Writes the flag into contrib.confirm; the top-level isLoading is changed only by
     * submitContrib.
     */
    fun setLoading(loading: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(
                contrib = currentState.contrib.copy(
                    confirm = loading
                )
            )
        }
    }

    fun setComment(value: String) {
        mutableState.update { currentState ->
            currentState.copy(
                contrib = currentState.contrib.copy(
                    remarks = value
                )
            )
        }
        // Saved so that updateContribId can restore the text.
        savedStateHandle["comment_contrib"] = value
    }

    fun updateContribId(contribId: String) {
        val savedComment = savedStateHandle.get<String>("comment_contrib").orEmpty()
        // Replaces the whole contrib, so confirm goes back to false and only the id and the saved
        // remarks are kept; remarks are empty when nothing was saved.
        mutableState.update { currentState ->
            currentState.copy(
                contrib = ContribSubmission(
                    contribId = contribId,
                    confirm = false,
                    remarks = savedComment
                )
            )
        }
    }

    /**
     * Sends the submission it is given, not state.contrib.
     */
    fun submitContrib(contrib: ContribSubmission) {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }

            val result = submitContribUseCase.execute(
                request = ContributionRequest(
                    contrib = contrib,
                )
            )
            when (result) {
                is ApiResult.Success -> {
                    events.emit(CommentEvent.Success)
                }

                is ApiResult.Error.HttpError -> {
                    when {
                        // For example, a 400 with a non-blank message becomes Error(message),
                        // while a 400 with a blank message or a 500 becomes Failure.
                        result.code == 400 && result.message.isNotBlank() -> {
                            events.emit(CommentEvent.Error(result.message))
                        }

                        else -> {
                            events.emit(CommentEvent.Failure)
                        }
                    }
                }

                else -> {
                    // Every other result, including errors that are not HTTP errors, becomes
                    // Failure.
                    events.emit(CommentEvent.Failure)
                }
            }

            // Because emit can suspend until collectors take the event, isLoading stays true until
            // then.
            mutableState.update { it.copy(isLoading = false) }
        }

    }
}
