/*
 * Gson-mapped artist record holding only a numeric id and a name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValidateArtistDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
