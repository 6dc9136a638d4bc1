/*
 * Sync operation that replaces one songbook song's settings on the server.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Sends the songbook entry id plus song, cifra, instrument, tone, capo, tuning and uuid; the
 * nullable fields may be null.
 */
internal class UpdateSongChange(
    timestamp: String,
    @SerializedName("id")
    private val songbookSongId: Long,
    @SerializedName("songId")
    private val songId: Long,
    @SerializedName("cifraId")
    private val cifraId: Long,
    @SerializedName("type")
    private val instrumentId: Int,
    @SerializedName("tone")
    private val tone: String?,
    @SerializedName("capo")
    private val capo: Int?,
    @SerializedName("tuning")
    private val tuning: String?,
    @SerializedName("uuid")
    private val uuid: String?,
) : SyncOperation("PUT_SONG", timestamp)
