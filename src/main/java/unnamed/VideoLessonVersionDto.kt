/*
 * Gson-mapped video lesson version with a label and a numeric type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VideoLessonVersionDto(
	@SerializedName("label")
	val label: String,
	@SerializedName("type")
	val type: Int,
)
