/*
 * Applies a privacy change to a song list. The repository's visibility is updated first, and then
 * the legacy storage receives a new SongList carrying the new visibility.
 */
package unnamed

import com.fennenex.cifraclub.database.domain.models.old.SongList
import kotlinx.coroutines.CoroutineDispatcher

class SaveSongListUseCase(ioDispatcher: CoroutineDispatcher) : UseCase<UpdatePrivacyParams, Unit>(ioDispatcher) {

    override suspend fun execute(parameters: UpdatePrivacyParams) {
        // Without a song list, nothing is written.
        val songList = parameters.songList ?: return
        val songListId = songList.id

        SongListRepository.updateListVisibility(songListId.toLong(), parameters.isPublic)
        LegacySongListStorage.saveSongList(SongList(songList.id, songList.name, parameters.isPublic))
    }
}
