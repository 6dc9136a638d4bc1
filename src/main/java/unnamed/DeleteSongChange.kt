/*
 * Sync operation asking the server to remove one songbook song.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal class DeleteSongChange(
    timestamp: String,
    @SerializedName("id")
    private val songbookSongId: Long,
) : SyncOperation("DELETE_SONG", timestamp)
