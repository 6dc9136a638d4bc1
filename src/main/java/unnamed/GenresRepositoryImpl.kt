/*
 * Fetches genres from the API, converts them, and wraps the outcome through safeCall.
 */
package unnamed

class GenresRepositoryImpl(private val genresDataSource: GenresApi) : GenresRepository {
    override suspend fun getGenres(): ApiResult<Genres> = safeCall {
        genresDataSource.fetchGenres().toGenres()
    }
}
