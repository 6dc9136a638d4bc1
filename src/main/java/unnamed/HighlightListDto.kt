/*
 * Holds one page of highlights as Gson maps it by the serialized names; only the highlights list
 * has a getter, and the other fields stay private.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HighlightListDto(
    @SerializedName("countries")
    private val countries: List<Any> = emptyList(),
    @SerializedName("end")
    private val end: String = "",
    @SerializedName("highlights")
    private val highlights: List<HighlightDto> = emptyList(),
    @SerializedName("pageId")
    private val pageId: Int = 0,
    @SerializedName("start")
    private val start: String = "",
) {
    fun getHighlights(): List<HighlightDto> = highlights
}
