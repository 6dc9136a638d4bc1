package unnamed

/**
 * Brings the user's songbooks from the server into the local lists: each list is found by its server
 * id (common lists) or kind (fixed lists), made when missing, and its songs merged when it changed.
 */
object SongListImporter {
    fun importSongLists(songLists: List<SongListApi>) {
        val repository = SongListRepository2()
        for (songList in songLists) {
            if (SyncListManager.cancelFlag.get()) return
            val listId = if (songList.type == ListType.COMMON.idAPI) SyncListManager.resolveListIdByCifraClub(songList, songList.id)
            else SyncListManager.resolveListIdByType(songList, ListType.fromType(songList.type))
            if (SyncListManager.needsListUpdate(SongListRepository.getListById(listId), songList)) {
                SyncListManager.syncSongsFromApi(repository, listId, songList)
            }
        }
    }
}
