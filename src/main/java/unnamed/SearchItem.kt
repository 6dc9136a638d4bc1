package unnamed

/**
 * One song found by a search.
 */
class SearchItem(
    val songId: Int,
    val songName: String?,
    val songUrl: String?,
    val artistId: Int,
    val artistName: String?,
    val artistUrl: String?
)
