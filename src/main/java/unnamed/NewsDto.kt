/*
 * Gson-mapped news entry whose fields fall back to empty strings or null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NewsDto(
    @SerializedName("url") private var url: String = "",
    @SerializedName("image") private var image: String? = null,
    @SerializedName("thumb") private var images: NewsImagesDto? = null,
    @SerializedName("headline") private var headline: String = "",
    @SerializedName("publishDate") private var publishDate: String = "",
) {

    /**
     * Title comes from headline and content is left empty. The image is built from the thumb
     * object and stays null when thumb is missing.
     */
    fun toNews(): NewsItem {
        return NewsItem(
            title = headline,
            content = "",
            url = url,
            image = images?.toImage(),
            publishDate = publishDate
        )
    }
}
