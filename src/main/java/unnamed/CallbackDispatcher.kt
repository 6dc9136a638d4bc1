package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import retrofit2.Call
import retrofit2.Response

/**
 * Turns a Retrofit outcome into the callback's onSuccess or into onError with the kind of
 * failure and the HTTP status (0 when there was no response).
 */
object CallbackDispatcher {

    fun <T> dispatchResponse(call: Call<T>, response: Response<T>, callback: RetrofitCallback<T>) {
        val code = response.code()
        val body = response.body()
        when {
            response.isSuccessful && body != null -> callback.onSuccess(body)
            response.isSuccessful -> callback.onError(ApiErrorType.EMPTY_RESPONSE, code)
            code in 300..399 -> callback.onError(ApiErrorType.REDIRECTION_ERROR, code)
            code in 400..499 -> callback.onError(ApiErrorType.CLIENT_ERROR, code)
            code >= 500 -> callback.onError(ApiErrorType.SERVER_ERROR, code)
            else -> callback.onError(ApiErrorType.GENERIC_API_ERROR, code)
        }
    }

    fun <T> dispatchFailure(call: Call<T>, t: Throwable, callback: RetrofitCallback<T>) {
        val type = when {
            call.isCanceled -> ApiErrorType.CANCELED
            t is com.google.gson.JsonParseException || t is IllegalStateException -> ApiErrorType.MALFORMED_JSON
            t is InterruptedIOException || t is IOException -> ApiErrorType.NO_CONNECTION
            else -> ApiErrorType.GENERIC_API_ERROR
        }
        callback.onError(type, 0)
    }
}
