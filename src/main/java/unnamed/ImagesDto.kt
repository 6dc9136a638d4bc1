/*
 * Gson model for image fields keyed by pixel size; only px162 is public.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ImagesDto(
    @SerializedName("50") private val px50: String,
    @SerializedName("162") val px162: String,
    @SerializedName("250") private val px250: String,
    @SerializedName("color") private val color: String?
)
