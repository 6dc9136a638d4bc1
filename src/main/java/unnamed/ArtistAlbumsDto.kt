/*
 * Converts a Gson-deserialized artist payload into the domain ArtistAlbums, turning a missing
 * albums list into an empty one and mapping the nested artist info.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ArtistAlbumsDto(
    @SerializedName("albums")
    private val albums: List<ArtistAlbumDto>?,
    @SerializedName("artist")
    private val artistDto: ArtistInfoDto,
) {

    fun toDomain(): ArtistAlbums {
        return ArtistAlbums(
            albums = albums?.map { it.toModel() } ?: emptyList(),
            artistInfo = artistDto.toDomain(),
        )
    }

}
