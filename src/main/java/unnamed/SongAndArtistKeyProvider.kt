package unnamed

/**
 * Something that names one song of one artist.
 */
interface SongAndArtistKeyProvider {
    val songAndArtistKey: String
}
