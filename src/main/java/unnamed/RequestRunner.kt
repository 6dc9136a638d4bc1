package unnamed

import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs a server call and turns its outcome or failure into an [ApiResult]. An HTTP error carries
 * the server's own "message" when its body has one, else the status text.
 */
object RequestRunner {
    suspend fun <T : Any> execute(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: HttpException) {
        val body = e.response()?.errorBody()?.string().orEmpty()
        val message = runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull()
        ApiResult.Error.HttpError(message ?: e.message(), e.code(), body)
    } catch (e: IOException) {
        ApiResult.Error.NetworkError(e.message.orEmpty())
    }
}
