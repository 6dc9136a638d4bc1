/*
 * Retrofit API that loads the genre list from the v3 genres endpoint.
 */
package unnamed

import retrofit2.http.GET

interface GenresApi {

  @GET("/v3/genres")
  suspend fun fetchGenres(): GenresDto
}
