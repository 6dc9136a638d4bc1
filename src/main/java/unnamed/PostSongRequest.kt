/*
 * Carries a song addition as a POST_SONG sync operation. Gson serializes the fields under their
 * SerializedName keys, so instrumentId is sent as type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PostSongRequest(
    timestamp: String,
    @SerializedName("songId") private val songId: Long,
    @SerializedName("cifraId") private val cifraId: Long,
    @SerializedName("type") private val instrumentId: Int,
    @SerializedName("tone") private val tone: String?,
    @SerializedName("capo") private val capo: Int?,
    @SerializedName("tuning") private val tuning: String?,
    @SerializedName("uuid") private val uuid: String?
) : SyncOperation("POST_SONG", timestamp)
