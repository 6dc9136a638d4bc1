package unnamed

import com.fennenex.cifraclub.database.domain.models.old.SongList

/** Saves a list's name and privacy over the stored list, and logs the change for the server. */
object LegacySongListStorage {
    fun saveSongList(songList: SongList) {
        val stored = SongListRepository.getListById(songList.id ?: return) ?: return
        stored.name = songList.name
        stored.public = songList.public
        SongListRepository.saveList(stored)
        if (stored.isCommonList) {
            if (stored.idCifraClub == null) SyncManager.syncCreateCommonList(stored) else SyncManager.syncUpdateList(stored)
        }
    }
}
