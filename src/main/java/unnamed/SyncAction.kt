package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One list's pending changes as the server's songbook sync takes them: the list on the server
 * (0 for a new one), its kind, the local sync id and the operations in order.
 */
class SyncAction(
    @SerializedName("listOnServerMaybe") val listOnServerMaybe: Long,
    @SerializedName("listAction") val listAction: String,
    @SerializedName("tempId") val tempId: String,
    @SerializedName("instructions") val instructions: List<SyncOperation>,
)

/** A list's new name and privacy. */
class OpChangeSongbook(
    timestamp: String,
    @SerializedName("name") private val name: String,
    @SerializedName("public") private val isPublic: Boolean,
) : SyncOperation("PUT_LIST", timestamp)

/** The list's songs in their new order: server ids, or the local uuid of songs not sent yet. */
class OpChangeSongbookOrder(
    timestamp: String,
    @SerializedName("order") private val order: List<Any>,
) : SyncOperation("SORT_SONGS", timestamp)

/** The list is deleted. */
class OpDeleteSongbook(timestamp: String) : SyncOperation("DELETE_LIST", timestamp)

/** Several songs removed from the list at once. */
class OpDeleteSongbookSongs(
    timestamp: String,
    @SerializedName("songs") private val songsMarkedForDeletion: List<SyncOperation>,
) : SyncOperation("DELETE_SONGS", timestamp)

/** A song not yet on the server, named in a new order by its local uuid. */
fun mapToWm(operation: UuidOperation) = OperationRequest(operation.uuid, operation.operation)
