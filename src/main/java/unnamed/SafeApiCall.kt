package unnamed

import java.io.IOException
import retrofit2.HttpException

/**
 * Runs a server call and turns its outcome or failure into an ApiResult instead of throwing.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> T): ApiResult<T> = try {
    ApiResult.Success(call())
} catch (e: HttpException) {
    ApiResult.Error.HttpError(e.message(), e.code(), e.response()?.errorBody()?.string().orEmpty())
} catch (e: IOException) {
    ApiResult.Error.NetworkError(e.message.orEmpty())
} catch (e: Exception) {
    ApiResult.Error.UnknownError(e.message.orEmpty())
}

/**
 * The same as safeApiCall.
 */
suspend fun <T : Any> safeCall(call: suspend () -> T): ApiResult<T> = safeApiCall(call)
