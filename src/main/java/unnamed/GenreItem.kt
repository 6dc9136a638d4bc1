package unnamed

/**
 * One chip of the genre bar: "all", a genre, or the "more" button.
 */
data class GenreItem(val showMode: ShowMode, val genre: Genre) {
    val item: Genre get() = genre

    companion object {
        fun all() = GenreItem(ShowMode.ALL, Genre(0, null, "all"))
        fun more() = GenreItem(ShowMode.MORE, Genre(-1, null, null))
        fun default() = all()
    }
}
typealias GenreFilter = GenreItem
