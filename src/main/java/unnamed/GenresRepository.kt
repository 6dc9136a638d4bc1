package unnamed

interface GenresRepository {
    suspend fun getGenres(): ApiResult<Genres>
}
