/*
 * A Retrofit service for songbooks with suspend calls: fetch all songbooks, fetch one by id, and
 * post a SyncAction that returns a Songbook2. The list and sync calls carry full URLs, which
 * Retrofit uses in place of its base URL.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SongbookApi {
    @GET("https://master.app.example/api/v3/songbook/all")
    suspend fun getAllSongbooks(): List<Songbook2>

    /**
     * Unlike the other two calls, this path is resolved against the Retrofit base URL, with
     * songbookId filling {id}.
     */
    @GET("/v3/songbook/{id}")
    suspend fun getSongbook(
        @Path("id") songbookId: Long,
    ): Songbook2

    @POST("https://master.app.example/api/v3/songbook/sync")
    suspend fun syncSongbooks(@Body songbookOperations: SyncAction): Songbook2


}
