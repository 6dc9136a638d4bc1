/*
 * Backs a dialog that creates a named list and, when song details are given, downloads that song
 * into it. The name is typed through setListName into listState, and createList reads it and
 * writes the new list id back. Results go out on eventFlow: an error message, or limit dialogs
 * followed by a final ShowText from onListCreated. Validation in createList uses the use case,
 * while isNameValid only checks for a blank name and the length.
 */
package com.fennenex.cifraclub.presentation.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CreateListUseCase
import unnamed.DownloadAndSaveCifraIntoListUseCase
import unnamed.DownloadAndSaveParams
import unnamed.ErrResult
import unnamed.GetListsLimitStateUseCase
import unnamed.IsListNameValidUseCase
import unnamed.LimitDialogState
import unnamed.LimitState
import unnamed.ListLimitType
import unnamed.ListNameState
import unnamed.Success
import unnamed.SubscriptionManager
import unnamed.TextInstrument
import unnamed.UiText

class NewListViewModel(
    private val isListNameValidUseCase: IsListNameValidUseCase,
    private val createListUseCase: CreateListUseCase,
    private val downloadAndSaveCifraIntoListUseCase: DownloadAndSaveCifraIntoListUseCase,
    private val getListsLimitStateUseCase: GetListsLimitStateUseCase,
    private val subscriptionManager: SubscriptionManager,
) : ViewModel() {

    companion object {
        private const val MAX_NAME_LENGTH = 50
    }

    /**
     * Shared state: setListName writes name, createList reads it and stores the created id.
     */
    private val mutableListState = MutableStateFlow(ListNameState())
    val listState: StateFlow<ListNameState> = mutableListState

    /**
     * No replay, so events emitted while no collector is active are dropped.
     */
    private val events = MutableSharedFlow<LimitDialogState>()
    val eventFlow: SharedFlow<LimitDialogState> = events.asSharedFlow()

    fun createList(
        artistDns: String?,
        cifraDns: String?,
        filter: TextInstrument?,
    ) {
        viewModelScope.launch {
            val name = listState.value.name
            if (isListNameValidUseCase.execute(name)) {
                // Newlines are removed only after validation, so "Rock\nHits" passes the check as
                // typed and is created as "RockHits".
                val listName = name.replace("\n", "")
                val listId = createListUseCase.execute(listName)
                // Lets listState observers see the id of the list that was just created.
                mutableListState.update { it.copy(id = listId) }

                // Without song details there is nothing to download into the new list.
                if (artistDns == null || cifraDns == null || filter == null) {
                    // wasSongAdded is false, so the final ShowText carries null text.
                    onListCreated(listName, false)
                    return@launch
                }

                val downloadParams = DownloadAndSaveParams(artistDns, cifraDns, filter, listId)
                // On ErrResult the list still exists, but only a server error message is emitted
                // and onListCreated is not reached.
                when (downloadAndSaveCifraIntoListUseCase.execute(downloadParams)) {
                    is Success -> onListCreated(listName, true)
                    is ErrResult -> events.emit(
                        LimitDialogState.ShowMessage(UiText.Resource(R.string.server_error_description))
                    )
                }
            } else {
                // Any name the use case rejects gets the used-name message.
                events.emit(LimitDialogState.ShowMessage(UiText.Resource(R.string.my_lists_used_name), false))
            }
        }
    }

    fun setListName(listName: String) {
        // Input over the limit is ignored rather than truncated: a 51-character value leaves the
        // previous name in place.
        if (listName.length <= MAX_NAME_LENGTH) {
            mutableListState.update { it.copy(name = listName) }
        }
    }

    fun isNameValid(): Boolean {
        val name = listState.value.name
        // Whitespace-only names such as "   " are invalid; 50 matches MAX_NAME_LENGTH.
        return name.isNotBlank() && name.length <= 50
    }

    fun isSubscribed() = subscriptionManager.isRegistered()

    private suspend fun onListCreated(listName: String, wasSongAdded: Boolean) {
        // Queried after creation, so the count includes the new list.
        val state = getListsLimitStateUseCase.execute(Unit)

        when (state) {
            LimitState.AT_WARNING -> events.emit(LimitDialogState.LimitWarning(ListLimitType.LISTS, isSubscribed()))
            LimitState.REACHED -> events.emit(LimitDialogState.LimitReached(ListLimitType.LISTS, isSubscribed()))
            else -> {}
        }

        // A confirmation text appears only when the song was added and the state is WITHIN_LIMIT.
        // At AT_WARNING or REACHED, the limit event goes first and ShowText(null) follows, so
        // ShowText is always the last event.
        val text = if (wasSongAdded && state == LimitState.WITHIN_LIMIT) {
            UiText.Resource(R.string.my_lists_added_song_to_list, listName)
        } else {
            null
        }

        events.emit(LimitDialogState.ShowText(text))
    }
}
