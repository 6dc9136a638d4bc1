package unnamed

import retrofit2.HttpException
import java.io.IOException

/** Runs a server call and turns its outcome or failure into an [ApiResult]. */
object RequestRunner {
    suspend fun <T : Any> execute(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: HttpException) {
        ApiResult.Error.HttpError(e.message(), e.code(), e.response()?.errorBody()?.string().orEmpty())
    } catch (e: IOException) {
        ApiResult.Error.NetworkError(e.message.orEmpty())
    }
}
