/*
 * Uploads a chosen file as a contribution. onFileSelected records the file's uri and name, and
 * initContrib seeds the contrib, preferring a copy kept by saveContrib. validateContrib then
 * checks the contrib remotely, stores the returned contribId and uploads the file. uiState holds
 * the data and loading flag, while results reach the UI only as one-shot UploadContribEvent values
 * on events.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.partitura

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ContribFetchUseCase
import unnamed.ContribRequestUseCase
import unnamed.ApiResult
import unnamed.UploadContribParams

class UploadContribViewModel(
    private val savedState: SavedStateHandle,
    private val validateContribUseCase: ContribFetchUseCase,
    private val uploadContribUseCase: ContribRequestUseCase,
) : ViewModel() {

    companion object {
        /**
         * Matched as case-sensitive suffixes, so "song.gp5" passes but "song.GP5" and "song.pdf"
         * do not.
         */
        private val TABLATURE_EXTENSIONS = arrayOf(".gp5", ".gp4", ".gp3")
        private val ALLOWED_MIME_TYPES = arrayOf(
            "application/pdf",
            "image/gif",
            "image/jpeg",
        )
        fun getAllowedMimeTypes() = ALLOWED_MIME_TYPES
    }

    private val mutableState: MutableStateFlow<UploadContribUiState> =
        MutableStateFlow(UploadContribUiState())
    val uiState: StateFlow<UploadContribUiState> = mutableState

    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and an
     * event emitted while nobody collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<UploadContribEvent>()
    val events: SharedFlow<UploadContribEvent> = mutableEvents.asSharedFlow()

    fun isTablatureFile(fileName: String): Boolean =
        fileName.isNotEmpty() && TABLATURE_EXTENSIONS.any { fileName.endsWith(it) }

    fun onFileSelected(uri: Uri?, fileName: String) {
        // The file is rejected unless the state flag is set or it is a tablature file
        if (!uiState.value.isLoading && !isTablatureFile(fileName)) {
            viewModelScope.launch {
                // Error(false) is a non-conflict failure here, and the state keeps whichever file
                // was selected before.
                mutableEvents.emit(UploadContribEvent.Error(false))
            }
            return
        }
        // The name goes into both the contrib and the top-level fileName; the upload reads the
        // top-level one.
        mutableState.update { currentState ->
            currentState.copy(
                contrib = currentState.contrib.copy(fileName = fileName),
                uri = uri,
                fileName = fileName,
            )
        }
    }

    fun saveContrib(contrib: Contrib) {
        // Kept under the key "contrib" so that initContrib can restore it when the state handle is
        // restored.
        savedState["contrib"] = contrib
    }

    fun initContrib(contrib: Contrib) {
        // Only a still-default contrib is replaced, so later calls keep any edits, and a saved
        // copy wins over the argument.
        if (uiState.value.contrib == Contrib()) {
            val savedContrib = savedState.get<Contrib>("contrib") ?: contrib
            mutableState.update { currentState ->
                currentState.copy(contrib = savedContrib)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(isLoading = isLoading)
        }
    }

    private fun uploadContribFile(file: File) {
        viewModelScope.launch {
            // contribId and fileName are read from state when this coroutine runs, which is why
            // validateContrib stores the id first.
            val result = uploadContribUseCase.execute(
                UploadContribParams(
                    contribId = uiState.value.contrib.contribId,
                    file = file,
                    fileName = uiState.value.fileName
                )
            )
            if (result is ApiResult.Success) {
                mutableEvents.emit(UploadContribEvent.Success)
            } else {
                mutableEvents.emit(UploadContribEvent.Error(false))
            }

            // The temporary file is deleted after the event is emitted, whichever outcome was
            // sent.
            file.delete()
        }
    }

    fun validateContrib(file: File) {
        viewModelScope.launch {
            val result = validateContribUseCase.execute(uiState.value.contrib)
            if (result is ApiResult.Success) {
                // The id must be in state before uploadContribFile runs, because that method reads
                // it from there.
                mutableState.update { currentState ->
                    currentState.copy(
                        contrib = currentState.contrib.copy(contribId = result.data.contribId)
                    )
                }
                uploadContribFile(file)
            } else if (result is ApiResult.Error.HttpError) {
                // Only HTTP 409 becomes a conflict carrying the response body as its message;
                // other HTTP codes and non-HTTP failures give a plain error.
                if (result.code == 409) {
                    mutableEvents.emit(UploadContribEvent.Error(true, result.body))
                } else {
                    mutableEvents.emit(UploadContribEvent.Error(false))
                }
            } else {
                mutableEvents.emit(UploadContribEvent.Error(false))
            }
        }
    }
}
