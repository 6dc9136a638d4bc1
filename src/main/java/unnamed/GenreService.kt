package unnamed

import unnamed.ApiResult as Result

/**
 * Access to the data of a music genre.
 */
interface GenreService {
    /**
     * Each call returns a Result instead of throwing on failure.
     */
    suspend fun fetchGenre(genreSlug: String, lang: String?): Result<HomeData>
    suspend fun fetchGenreSongs(genre: String, limit: Int, lang: String?): Result<List<ArtistInfo>>
    suspend fun fetchGenreArtists(genre: String, limit: Int, lang: String?): Result<List<LessonSong>>
}
