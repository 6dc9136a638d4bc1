/*
 * Gson-mapped song search result with hand-written value equality, hashing and text form, all
 * covering the same five fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON leave 0 or an empty string.
 */
class SearchSongDto(
    @SerializedName("imu") val songId: Long = 0L,
    @SerializedName("txt") val songName: String = "",
    @SerializedName("url") val songDns: String = "",
    @SerializedName("iar") val artistId: Long = 0L,
    @SerializedName("art") val artistName: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSongDto) return false
        if (songId != other.songId) return false
        if (songName != other.songName) return false
        if (songDns != other.songDns) return false
        if (artistId != other.artistId) return false
        if (artistName != other.artistName) return false
        return true
    }

    /**
     * This combines the same five fields that equals compares with the 31 multiplier, so equal
     * objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = songId.hashCode()
        result = 31 * result + songName.hashCode()
        result = 31 * result + songDns.hashCode()
        result = 31 * result + artistId.hashCode()
        result = 31 * result + artistName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchSongDto(songId=$songId, songName=$songName, songDns=$songDns, artistId=$artistId, artistName=$artistName)"
    }
}
