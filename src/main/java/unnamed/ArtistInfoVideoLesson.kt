package unnamed

/** The artist a video lesson belongs to. */
data class ArtistInfoVideoLesson(val id: Long, val name: String, val url: String)
