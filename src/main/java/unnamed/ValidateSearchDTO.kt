/*
 * Gson-mapped pair of artist and song validation parts, each defaulting to an empty instance.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValidateSearchDTO(
    @SerializedName("artist")
    private val artist: ArtistValidationDto = ArtistValidationDto(),
    @SerializedName("song")
    private val song: ValidateSongDto = ValidateSongDto()
)
