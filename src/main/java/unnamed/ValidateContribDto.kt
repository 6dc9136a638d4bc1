package unnamed

import com.google.gson.annotations.SerializedName

/** A sheet sent for validation: for whom, in which font code, of which type, and how it was shown. */
data class ValidateContribDto(
    @SerializedName("artist") val artist: ValidateArtistDto,
    @SerializedName("code") val code: Int?,
    @SerializedName("song") val song: ValidateSongDto,
    @SerializedName("type") val type: Int,
    @SerializedName("meta") val meta: ContribOptionsDto?,
)

data class ContribOptionsDto(
    @SerializedName("fontSize") val fontSize: Int?,
    @SerializedName("screen") val screen: String?,
    @SerializedName("width") val width: Int?,
)
