package unnamed

/**
 * A song as the v3 API lists it, with its artist and the instrument code of its version.
 */
class CifraApiSongItem(
    val id: String?,
    val name: String?,
    val url: String?,
    val artist: Artist,
    val instrumentCode: String
) {
    class Artist(val id: String?, val name: String?, val url: String?)
}
