package unnamed

/** The user and the list's time, from which a list's sync id is made. */
data class SongbookSyncIdParams(val userId: Long, val timestamp: Long)

/** A list's sync id: the same user and list time give the same id, so a resent list is known by the server. */
class CreateSongbookSyncIdUseCase {
    fun execute(params: SongbookSyncIdParams): String = "${params.userId}-${params.timestamp}"
}
