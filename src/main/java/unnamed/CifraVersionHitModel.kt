/*
 * Holds one payload for Gson, with each property mapped by @SerializedName to a short or different
 * JSON key such as mid, sid, tid or aid.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only artistId and songbookId are nullable; Gson's default settings leave null fields out of the
 * serialized JSON.
 */
data class CifraVersionHitModel(
    @SerializedName("aid") private val artistId: Long?,
    @SerializedName("capo") private val capo: Int,
    @SerializedName("mid") private val musicId: Long,
    @SerializedName("os") private val os: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("platformVersion") private val appVersion: String,
    @SerializedName("songbookId") private val songbookId: Long?,
    @SerializedName("tid") private val instrumentId: Int,
    @SerializedName("sid") private val versionId: Long,
    @SerializedName("timestamp") private val timestamp: String,
    @SerializedName("tone") private val cifraTone: String,
    @SerializedName("tuning") private val tuning: String,
)
