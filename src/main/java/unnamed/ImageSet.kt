package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One picture in three sizes.
 */
data class ImageSet(
    @SerializedName("small") private val smallUrl: String? = null,
    @SerializedName("medium") private val mediumUrl: String? = null,
    @SerializedName("large") private val largeUrl: String? = null
) {
    fun small(): String = smallUrl.orEmpty()
    fun medium(): String = mediumUrl.orEmpty()
    fun large(): String = largeUrl.orEmpty()
}
