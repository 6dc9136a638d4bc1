/*
 * One-shot upload outcomes; Error flags an HTTP conflict and may carry the server's message.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.partitura

sealed class UploadContribEvent {
    data object Success : UploadContribEvent()
    data class Error(val isConflict: Boolean = false, val message: String? = null) : UploadContribEvent()
}
