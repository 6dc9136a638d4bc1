package unnamed

import java.io.IOException
import retrofit2.HttpException

/** Sends one list's pending changes to the server; the answer is the list as the server now has it. */
class SendSongbookOperationsUseCase(private val songbookApi: SongbookApi) {
    suspend fun send(action: SyncAction): ApiResult<Songbook2> = try {
        ApiResult.Success(songbookApi.syncSongbooks(action))
    } catch (e: HttpException) {
        ApiResult.Error.HttpError(e.message(), e.code(), e.response()?.errorBody()?.string().orEmpty())
    } catch (e: IOException) {
        ApiResult.Error.NetworkError(e.message.orEmpty())
    }
}
