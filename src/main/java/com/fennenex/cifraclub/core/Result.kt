package com.fennenex.cifraclub.core

/**
 * Outcome of a call to the app's servers: Idle, Loading and Error fit any Result<T>.
 */
sealed class Result<out T> {
    object Idle : Result<Nothing>()
    object Loading : Result<Nothing>()
    class Success<T : Any>(val data: T) : Result<T>()

    sealed class Error : Result<Nothing>() {
        class NetworkError(val message: String) : Error()
        class HttpError(val message: String, val code: Int, val body: String) : Error()
        class UnknownError(val message: String) : Error()
    }
}
