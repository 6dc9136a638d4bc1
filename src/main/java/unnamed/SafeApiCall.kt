package unnamed

import com.fennenex.cifraclub.core.Result
import java.io.IOException
import retrofit2.HttpException

/**
 * Runs a server call and turns its outcome or failure into a Result instead of throwing.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> T): Result<T> = try {
    Result.Success(call())
} catch (e: HttpException) {
    Result.Error.HttpError(e.message(), e.code(), e.response()?.errorBody()?.string().orEmpty())
} catch (e: IOException) {
    Result.Error.NetworkError(e.message.orEmpty())
} catch (e: Exception) {
    Result.Error.UnknownError(e.message.orEmpty())
}

/**
 * The same as safeApiCall, answering an ApiResult.
 */
suspend fun <T : Any> safeCall(call: suspend () -> T): ApiResult<T> = when (val result = safeApiCall(call)) {
    is Result.Success -> ApiResult.Success(result.data)
    is Result.Error.HttpError -> ApiResult.Error.HttpError(result.message, result.code, result.body)
    is Result.Error.NetworkError -> ApiResult.Error.NetworkError(result.message)
    is Result.Error.UnknownError -> ApiResult.Error.UnknownError(result.message)
    Result.Idle -> ApiResult.Idle
    Result.Loading -> ApiResult.Loading
}
