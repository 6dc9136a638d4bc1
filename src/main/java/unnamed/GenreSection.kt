package unnamed

import com.fennenex.cifraclub.R

/**
 * Groups the genres shown under one category.
 */
data class GenreSection(
    val category: GenreCategory,
    val genres: List<Genre>
)

enum class GenreCategory(val title: Int) {
    TOP(R.string.genres_top), ALL(R.string.genres_all)
}
