/*
 * Turns a pending sync list record into one SyncAction. Each logged operation is mapped by its
 * operation code into a typed instruction, and the list's server id, type and temp id are copied
 * over with defaults. Entries with unknown codes are dropped, as are song edits or deletions whose
 * id is missing or the literal text "null". A sort entry asks the injected SongIdListFetcher for
 * the song order.
 */
package unnamed

import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress
import kotlinx.coroutines.CoroutineDispatcher

class ConvertSyncListToSongbookOperationUseCase(
    dispatcher: CoroutineDispatcher,
    private val getSortSongsUseCase: SongIdListFetcher
) : UseCase<SyncListInProgress, SyncAction>(dispatcher) {

    override suspend fun execute(params: SyncListInProgress): SyncAction {
        // mapNotNull drops every entry whose branch yields null; a null operations list becomes an
        // empty instruction list further down.
        val operations = params.operations?.mapNotNull { syncLog ->
            when (SyncOperation2.getMyListsPostOperation(syncLog.operation)) {
                // The public flag is true only when getPublic() returns exactly "1"; a missing
                // timestamp or name becomes an empty string.
                SyncOperation2.POST_LIST ->
                    PostList(syncLog.timestamp ?: "", syncLog.name ?: "", syncLog.getPublic() == "1")

                SyncOperation2.PUT_LIST -> OpChangeSongbook(
                    syncLog.timestamp ?: "",
                    syncLog.name ?: "",
                    syncLog.getPublic() == "1"
                )

                // The fetcher is called once per sort entry with the entry's idList as a Long, and
                // its result becomes the new order.
                SyncOperation2.SORT_SONGS -> OpChangeSongbookOrder(
                    syncLog.timestamp ?: "",
                    getSortSongsUseCase.execute(syncLog.idList.toLong())
                )

                SyncOperation2.DELETE_LIST -> OpDeleteSongbook(syncLog.timestamp ?: "")

                // Missing numeric ids fall back to -1 instead of dropping the entry, so a song
                // post is kept even without a songId or cifraId.
                SyncOperation2.POST_SONG -> PostSongRequest(
                    timestamp = syncLog.timestamp ?: "",
                    songId = syncLog.songId?.toLong() ?: -1L,
                    cifraId = syncLog.cifraId?.toLong() ?: -1L,
                    instrumentId = syncLog.type?.toInt() ?: -1,
                    tone = syncLog.tone,
                    capo = syncLog.capo,
                    tuning = syncLog.tuning,
                    uuid = syncLog.uuid
                )

                // return@mapNotNull null skips the whole entry when id is absent or "null": id
                // "null" yields no instruction, while id "42" yields songbookSongId 42.
                SyncOperation2.PUT_SONG -> UpdateSongChange(
                    timestamp = syncLog.timestamp ?: "",
                    songbookSongId = syncLog.id?.takeIf { it != "null" }?.toLong() ?: return@mapNotNull null,
                    songId = syncLog.songId?.toLong() ?: -1L,
                    cifraId = syncLog.cifraId?.toLong() ?: -1L,
                    instrumentId = syncLog.type?.toInt() ?: -1,
                    tone = syncLog.tone,
                    capo = syncLog.capo,
                    tuning = syncLog.tuning,
                    uuid = syncLog.uuid
                )

                SyncOperation2.DELETE_SONG -> DeleteSongChange(
                    timestamp = syncLog.timestamp ?: "",
                    songbookSongId = syncLog.id?.takeIf { it != "null" }?.toLong() ?: return@mapNotNull null
                )

                SyncOperation2.DELETE_SONGS ->
                    OpDeleteSongbookSongs(
                        timestamp = syncLog.timestamp ?: "",
                        songsMarkedForDeletion = syncLog.songs?.mapNotNull {
                            // This return targets the inner mapNotNull, so only that song is
                            // skipped, not the whole delete batch.
                            DeleteSongChange(
                                it.timestamp ?: "",
                                it.id?.takeIf { id -> id != "null" }?.toLong() ?: return@mapNotNull null
                            )
                        } ?: emptyList()
                    )
                else -> null
            }
        }

        // An idApi that is absent or equal to "null" becomes 0L.
        return SyncAction(
            listOnServerMaybe = params.idApi?.takeIf { it != "null" }?.toLong() ?: 0L,
            listAction = params.type ?: "",
            tempId = params.syncId ?: "",
            instructions = operations ?: emptyList()
        )
    }
}
