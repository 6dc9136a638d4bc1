/*
 * Backs a dialog that renames an existing list using the name typed through setListName.
 * renameList validates the stored name, strips newlines, runs the rename and then emits Renamed. A
 * rejected name emits a message instead.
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
import unnamed.IsListNameValidUseCase
import unnamed.ListNameState
import unnamed.RenameListEvent
import unnamed.RenameListParams
import unnamed.RenameListUseCase
import unnamed.UiText

class RenameListViewModel(
    private val isListNameValidUseCase: IsListNameValidUseCase,
    private val renameListUseCase: RenameListUseCase,
) : ViewModel() {

    companion object {
        private const val MAX_NAME_LENGTH = 50
    }

    private val mutableListState = MutableStateFlow(ListNameState())
    val listState: StateFlow<ListNameState> = mutableListState

    /**
     * No replay, so an event with no active collector is lost.
     */
    private val events = MutableSharedFlow<RenameListEvent>()
    val eventFlow: SharedFlow<RenameListEvent> = events.asSharedFlow()

    fun renameList(listId: Long) {
        viewModelScope.launch {
            val name = listState.value.name
            // A rejected name stops here and the list is left unchanged.
            if (!isListNameValidUseCase.execute(name)) {
                events.emit(RenameListEvent.ShowMessage(UiText.Resource(R.string.my_lists_used_name)))
                return@launch
            }

            // Validation saw the raw text; only the saved name loses its newlines.
            val newName = name.replace("\n", "")
            renameListUseCase.execute(RenameListParams(listId, newName))
            // Emitted only after execute returns; if it throws, the coroutine fails and no event
            // is sent.
            events.emit(RenameListEvent.Renamed)
        }
    }

    fun setListName(listName: String) {
        // Longer input is dropped whole, keeping the previous name.
        if (listName.length <= MAX_NAME_LENGTH) {
            mutableListState.update { it.copy(name = listName) }
        }
    }

    fun isNameValid(): Boolean {
        val name = listState.value.name
        // Local check for blank names and length only, separate from the use case applied in
        // renameList.
        return name.isNotBlank() && name.length <= 50
    }
}
