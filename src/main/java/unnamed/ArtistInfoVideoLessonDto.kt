/*
 * Holds id, name and url read through Gson under their serialized names; the fields are private,
 * so toModel is the only way to read them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ArtistInfoVideoLessonDto(
    @SerializedName("id") private val id: Long = 0L,
    @SerializedName("name") private val name: String = "",
    @SerializedName("url") private val url: String = ""
) {

    fun toModel() = ArtistInfoVideoLesson(id, name, url)
}
