package unnamed

import java.io.IOException
import retrofit2.HttpException

/** A result's value converted, an error kept. */
fun <T : Any, R : Any> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(data))
    is ApiResult.Error -> this
    ApiResult.Idle -> ApiResult.Idle
    ApiResult.Loading -> ApiResult.Loading
}

/** The user's songbooks as the server has them. */
class GetAllRemoteSongbooksUseCase(private val songbookApi: SongbookApi) {
    suspend fun execute(params: Unit): ApiResult<List<Songbook2>> = try {
        ApiResult.Success(songbookApi.getAllSongbooks())
    } catch (e: HttpException) {
        ApiResult.Error.HttpError(e.message(), e.code(), e.response()?.errorBody()?.string().orEmpty())
    } catch (e: IOException) {
        ApiResult.Error.NetworkError(e.message.orEmpty())
    }
}
