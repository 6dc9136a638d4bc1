/*
 * An artist record that Gson fills from the JSON keys name, url, id and image. toModel turns it
 * into a SongbookSongArtist. Equality and hashing cover all four fields, and a null string equals
 * only another null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal class SongbookSongArtistDto {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("url")
    private var url: String? = null

    /**
     * Keeps its initial 0 when the JSON has no "id", because Gson builds this class through its
     * no-argument constructor.
     */
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("image")
    private var image: String? = null

    /**
     * The JSON "id" becomes the model's id and "url" its dns; a missing string becomes empty.
     */
    fun toModel(): SongbookSongArtist {
        return SongbookSongArtist(
            id = this.id,
            name = this.name.orEmpty(),
            dns = this.url.orEmpty(),
            image = this.image.orEmpty(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SongbookSongArtistDto) return false

        if (this.name != other.name) return false
        if (this.url != other.url) return false
        if (this.id != other.id) return false
        if (this.image != other.image) return false

        return true
    }

    /**
     * Combines the four fields with the multiplier 31, and a null string adds 0. Equal objects
     * therefore hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels url as dns and id as artistId, which differ from the JSON keys.
     */
    override fun toString(): String {
        return "SongbookSongArtistDto(name=$name," +
                " dns=$url," +
                " artistId=$id," +
                " image=$image)"
    }
}
