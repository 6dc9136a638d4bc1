package unnamed

/**
 * Something that names one song of one artist.
 */
interface SongAndArtistKeyProvider {
    fun getSongAndArtistKey(): String?
}
