package unnamed

/**
 * A music genre as the server lists it; its url is the slug the genre endpoints take.
 */
data class Genre(val id: Int?, val name: String?, val url: String?) {
    val slug: String get() = url.orEmpty()
}
