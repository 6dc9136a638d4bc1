package unnamed

import com.fennenex.cifraclub.domain.model.album.AlbumDetail
import kotlinx.coroutines.CoroutineDispatcher

class AlbumRepositoryImpl(private val artistDataSource: ArtistDataSource) : AlbumRepository {
    override suspend fun fetchAlbumDetail(artistDns: String, albumUrl: String): ApiResult<AlbumDetail?> =
        safeApiCall { artistDataSource.getAlbumDetail(artistDns, albumUrl).toAlbumDetail() }
}

data class AlbumDetailParams(val artistDns: String, val albumDns: String)

class GetAlbumDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val albumRepository: AlbumRepository,
) : UseCase<AlbumDetailParams, ApiResult<AlbumDetail?>>(dispatcher) {
    override suspend fun execute(params: AlbumDetailParams): ApiResult<AlbumDetail?> =
        albumRepository.fetchAlbumDetail(params.artistDns, params.albumDns)
}
