/*
 * Suspending album detail lookup; the wrapped AlbumDetail may be null.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.album.AlbumDetail

interface AlbumRepository {

    suspend fun fetchAlbumDetail(
        artistDns: String,
        albumUrl: String
    ): ApiResult<AlbumDetail?>

}
