package unnamed

/**
 * The genres of the genre bar: "all", the user's genres and "more". Picking a genre that the bar
 * lacks puts it first after "all" in place of the last one, and the bar is kept.
 */
class PrefsRepository(private val store: GenreFilterStore) {

    fun getGenres(): List<GenreItem> = store.getGenres().ifEmpty { DEFAULT }

    fun getUpdatedGenres(selectedGenre: GenreItem): List<GenreItem> {
        val genres = getGenres()
        if (selectedGenre.showMode != ShowMode.COMMON || genres.contains(selectedGenre)) return genres
        val common = genres.filter { it.showMode == ShowMode.COMMON }
        val updated = listOf(GenreItem.all(), selectedGenre) + common.dropLast(1) + GenreItem.more()
        store.saveGenres(updated)
        return updated
    }

    fun sortGenres(selectedGenre: GenreItem) = getUpdatedGenres(selectedGenre)

    companion object {
        private val DEFAULT = listOf(
            GenreItem.all(),
            GenreItem(ShowMode.COMMON, Genre(1, "Rock", "rock")),
            GenreItem(ShowMode.COMMON, Genre(2, "MPB", "mpb")),
            GenreItem(ShowMode.COMMON, Genre(3, "Sertanejo", "sertanejo")),
            GenreItem.more()
        )
    }
}
