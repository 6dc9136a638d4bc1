/*
 * Wraps each artist-fan API call in runApiCall to return a Result.
 */
package unnamed

class UserRepositoryImpl(
    private val userDataSource: ArtistFavoriteApi
) : UserRepository {

    override suspend fun getIsFan(userId: Long, artistId: String): Result<UserFan> =
        runApiCall {
            // Unlike the favorite calls, this one unwraps the response body.
            userDataSource.isFan(userId, artistId).body()
        }

    override suspend fun favoriteArtist(artistId: String): Result<Unit> =
        runApiCall {
            userDataSource.favoriteArtist(artistId)
        }

    override suspend fun unfavoriteArtist(artistId: String): Result<Unit> =
        runApiCall {
            userDataSource.unfavoriteArtist(artistId)
        }
}
