package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The /v3/genres answer: the top genres and all genres.
 */
class GenresDto(
    @SerializedName("top") private val top: List<GenreDto>? = null,
    @SerializedName("all") private val all: List<GenreDto>? = null
) {
    fun toGenres() = Genres(top.orEmpty().map { it.toGenre() }, all.orEmpty().map { it.toGenre() })
}
