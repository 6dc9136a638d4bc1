/*
 * Read-only holder of a lesson's id, name, url and artist; toString lists all four.
 */
package unnamed

class LessonSummary(id: String, name: String, url: String, artist: ArtistInfo2) {
    val id = id

    val name = name

    val url = url

    val artist = artist

    override fun toString(): String {
        return "id: $id name: $name url: $url artist: $artist"
    }
}
