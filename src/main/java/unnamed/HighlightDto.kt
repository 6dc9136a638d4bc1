package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A highlight card of the home page.
 */
data class HighlightDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("images") val images: ImageSet? = null,
    @SerializedName("contentDescription") val contentDescription: String? = null
) {
    fun toDomain() = Highlight(
        title.orEmpty(), subtitle.orEmpty(), description.orEmpty(), url.orEmpty(), icon.orEmpty(),
        images ?: ImageSet(), contentDescription ?: title.orEmpty()
    )
}
