/*
 * Song id and name, mapped by Gson from the JSON keys id and name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SongDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
