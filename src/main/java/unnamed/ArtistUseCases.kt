package unnamed

import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import kotlinx.coroutines.CoroutineDispatcher

/** Whether a user is signed in now. */
data class SessionStatus(val isLoggedIn: Boolean)

data class GetArtistFilteredVideoLessonsParams(
    val filter: TextInstrument,
    val videoLessons: List<ArtistVideoLesson>
)

/** The artist screen's use cases, handed to ArtistViewModel as one object. */
class ArtistUseCases(
    private val favoriteApi: ArtistFavoriteApi,
    private val dispatcher: CoroutineDispatcher,
) {
    fun getSessionUseCase() = GetUserCcidFlowUseCase()

    fun getSessionStatus() = SessionStatus(AuthManager.loggedIn && AuthManager.currentUser != null)

    fun getFilteredSongsUseCase() = GetArtistFilteredSongsUseCase(dispatcher)

    fun getFilteredVideoLessonsUseCase() = GetArtistFilteredVideoLessonsUseCase(dispatcher)

    fun getFilterOptionsUseCase() = GetArtistFilterOptionsUseCase(dispatcher)

    fun getFanUseCase() = GetIsFanUseCase(favoriteApi, dispatcher)

    fun getFavoriteArtistUseCase() = FavoriteArtistUseCase(favoriteApi, dispatcher)

    fun getUnfavoriteArtistUseCase() = UnfavoriteArtistUseCase(favoriteApi, dispatcher)
}

/** Whether the song has a sheet for the instrument: chords serve every chord instrument. */
internal fun ArtistSong.hasSheetFor(instrument: Instrument): Boolean = when (instrument) {
    Instrument.BAIXO -> bass > 0
    Instrument.BATERIA -> drums > 0
    Instrument.GAITA -> harmonica > 0
    else -> guitar > 0
}

class GetArtistFilteredSongsUseCase(dispatcher: CoroutineDispatcher) :
    UseCase<GetArtistFilteredSongsParams, List<ArtistSong>>(dispatcher) {
    override suspend fun execute(params: GetArtistFilteredSongsParams): List<ArtistSong> =
        when (val filter = params.filter) {
            is TextInstrument.Single -> params.songs.filter { it.hasSheetFor(filter.instrument) }
            else -> params.songs
        }
}

class GetArtistFilteredVideoLessonsUseCase(dispatcher: CoroutineDispatcher) :
    UseCase<GetArtistFilteredVideoLessonsParams, List<ArtistVideoLesson>>(dispatcher) {
    override suspend fun execute(params: GetArtistFilteredVideoLessonsParams): List<ArtistVideoLesson> =
        when (val filter = params.filter) {
            is TextInstrument.Single -> params.videoLessons.filter { filter.instrument.id in it.instrumentsId }
            else -> params.videoLessons
        }
}

/** "All" first, then each instrument that at least one of the songs has a sheet for. */
class GetArtistFilterOptionsUseCase(dispatcher: CoroutineDispatcher) :
    UseCase<List<ArtistSong>, List<TextInstrument>>(dispatcher) {
    override suspend fun execute(params: List<ArtistSong>): List<TextInstrument> =
        listOf<TextInstrument>(TextInstrument.All.ALL) +
            Instrument.values().filter { i -> params.any { it.hasSheetFor(i) } }.map { TextInstrument.Single(it) }
}

class GetIsFanUseCase(private val api: ArtistFavoriteApi, dispatcher: CoroutineDispatcher) :
    UseCase<String, ApiResult<FanStatus>>(dispatcher) {
    override suspend fun execute(params: String): ApiResult<FanStatus> = safeApiCall {
        api.isFan(checkNotNull(AuthManager.currentUser).userId.toLong(), params)
    }
}

class FavoriteArtistUseCase(private val api: ArtistFavoriteApi, dispatcher: CoroutineDispatcher) :
    UseCase<String, ApiResult<Unit>>(dispatcher) {
    override suspend fun execute(params: String): ApiResult<Unit> = safeApiCall { api.favoriteArtist(params).check() }
}

class UnfavoriteArtistUseCase(private val api: ArtistFavoriteApi, dispatcher: CoroutineDispatcher) :
    UseCase<String, ApiResult<Unit>>(dispatcher) {
    override suspend fun execute(params: String): ApiResult<Unit> = safeApiCall { api.unfavoriteArtist(params).check() }
}

private fun retrofit2.Response<Unit>.check() {
    if (!isSuccessful) throw retrofit2.HttpException(this)
}
