/*
 * Holds the tab text and contrib being edited on a send screen, and validates them through a use
 * case. Setters each change one field of the UI state. contribValidate builds a request from a
 * snapshot of that state and reports the outcome as a ContribValidation effect. On success it also
 * stores the returned ids and the normalized content in the contrib. isLoading covers the whole
 * validation, including the blank-text shortcut.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.sendcifra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ContribErrorType
import unnamed.ContribFetchUseCase
import unnamed.ContribValidation
import unnamed.FontType
import unnamed.ApiResult
import unnamed.SendCifraUiState

class SendCifraViewModel(
    private val validateContribUseCase: ContribFetchUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(SendCifraUiState())
    val uiState: StateFlow<SendCifraUiState> = mutableUiState

    private val mutableEffects = MutableSharedFlow<ContribValidation>()
    val effects: SharedFlow<ContribValidation> = mutableEffects.asSharedFlow()

    fun setFontType(fontType: FontType) {
        // Font and fontId change in one update, so observers never see them out of step.
        mutableUiState.update {
            it.copy(
                selectedFontType = fontType,
                contrib = it.contrib.copy(fontId = fontType.id),
            )
        }
    }

    fun setText(text: String) {
        mutableUiState.update { it.copy(text = text) }
    }

    fun setContrib(contrib: Contrib) {
        mutableUiState.update { it.copy(contrib = contrib) }
    }

    fun setOptionFlag(flag: Boolean) {
        mutableUiState.update { it.copy(isPasted = flag) }
    }

    /**
     * Text counts as unsaved only when it is not blank and differs from the contrib content. For
     * example, "   " gives false. After a successful validation the content holds the normalized
     * text, so this stays true when normalization changed it.
     */
    fun hasUnsavedChanges() = uiState.value.contrib.content != uiState.value.text && uiState.value.text.isNotBlank()

    fun contribValidate(
        time: Float,
        screen: String,
    ) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }

            // The text is read once, so setText calls made during the request do not change what
            // is sent.
            val text = uiState.value.text

            // Time is truncated by toInt, so 12.9f is sent as 12.
            val contribRequest =
                uiState.value.contrib.copy(
                    content = text,
                    sourceId = 14,
                    screen = screen,
                    time = time.toInt(),
                )

            // Blank text is rejected locally with EMPTY_CONTENT, and the use case is not called.
            if (text.isBlank()) {
                mutableEffects.emit(ContribValidation.ErrorValidated(ContribErrorType.EMPTY_CONTENT))
            } else {
                when (val result = validateContribUseCase.execute(contribRequest)) {
                    is ApiResult.Success -> {
                        // A success without text throws here. The returned ids and normalized text
                        // replace the contrib, and the emitted effect carries that updated
                        // contrib.
                        val defaultFormat = normalizeTablature(defaultFormat = result.data.text!!)
                        mutableUiState.update {
                            it.copy(contrib = it.contrib.copy(id = result.data.id, contribId = result.data.contribId, content = defaultFormat))
                        }
                        // The effect reads the state after the update, so it carries the new ids
                        // and content.
                        mutableEffects.emit(ContribValidation.ValidateContrib(uiState.value.contrib))
                    }
                    is ApiResult.Error.HttpError -> {
                        // Only a 409 with a non-blank message becomes CONTRIB_ERROR, with that
                        // message attached. Any other HTTP code, or a blank message, becomes
                        // OTHER.
                        val errorType =
                            if (result.code == 409 && !result.message.isBlank()) {
                                ContribErrorType.CONTRIB_ERROR.apply {
                                    this.errorMessage = result.message
                                }
                            } else {
                                ContribErrorType.OTHER
                            }
                        mutableEffects.emit(ContribValidation.ErrorValidated(errorType))
                    }
                    else -> {
                        // Every result that is neither Success nor HttpError maps to OTHER.
                        mutableEffects.emit(ContribValidation.ErrorValidated(ContribErrorType.OTHER))
                    }
                }
            }

            // This runs after every branch, so the loading flag is also cleared for blank text.
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    // Drops the digits between the marker prefix and 't', e.g. "#/12t3#" becomes "#/t3#".
    private fun normalizeTablature(defaultFormat: String): String {
        // The slash is optional and every match is replaced. For example, "#12t3#" becomes "#t3#",
        // while text without a digit run followed by 't' is returned unchanged.
        val regex = Regex("(#/?)\\d+t(\\d+#)")
        return defaultFormat.replace(regex, "$1t$2")
    }
}
