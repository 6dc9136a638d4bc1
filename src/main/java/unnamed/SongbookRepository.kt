package unnamed

import java.io.IOException
import retrofit2.HttpException

/** The user's and the shared songbooks on the server. */
class SongbookRepository(private val songbookApi: SongbookApi) {

    suspend fun getSongbook(id: Long): ApiResult<Songbook2> = try {
        ApiResult.Success(songbookApi.getSongbook(id))
    } catch (e: HttpException) {
        ApiResult.Error.HttpError(e.message(), e.code(), e.response()?.errorBody()?.string().orEmpty())
    } catch (e: IOException) {
        ApiResult.Error.NetworkError(e.message.orEmpty())
    } catch (e: Exception) {
        ApiResult.Error.UnknownError(e.message.orEmpty())
    }
}
