package unnamed

/**
 * GenreService over the home and top endpoints of HomeService.
 */
class GenreServiceImpl(private val homeService: HomeService) : GenreService {
    override suspend fun fetchGenre(genreSlug: String, lang: String?): ApiResult<HomeData> =
        safeApiCall { homeService.getHome(genreSlug, lang).toDomain() }

    override suspend fun fetchGenreSongs(genre: String, limit: Int, lang: String?): ApiResult<List<ArtistInfo>> =
        safeApiCall { homeService.getTopArtists(genre, limit, lang).artists.map { it.toDomain() } }

    override suspend fun fetchGenreArtists(genre: String, limit: Int, lang: String?): ApiResult<List<LessonSong>> =
        safeApiCall { homeService.getTopSongs(genre, limit, lang).songs.map { it.toSong() } }
}
