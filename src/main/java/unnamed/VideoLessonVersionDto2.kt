/*
 * Gson-mapped video lesson version with id, label and type, which default to zero or empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VideoLessonVersionDto2(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("label")
    var label: String = "",
    @SerializedName("type")
    var type: Int = 0,
)
