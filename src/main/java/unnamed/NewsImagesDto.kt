package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A news entry's thumbnail.
 */
data class NewsImagesDto(@SerializedName("url") val url: String? = null) {
    fun toImage(): String? = url
}
