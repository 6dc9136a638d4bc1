/*
 * Gson-mapped song record; defaults fill absent keys, and version stays null when missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValidateSongDto(
    @SerializedName("author") val author: String = "",
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("version") val version: ValidateVersionDto? = null,
)
