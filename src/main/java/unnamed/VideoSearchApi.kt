/*
 * Retrofit endpoints "videos" and "search". Each sends its query map in insertion order, with
 * values marked as already URL-encoded.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface VideoSearchApi {
    @GET("videos")
    suspend fun fetchVideos(@QueryMap(encoded = true) query: LinkedHashMap<String, String>): YoutubeStatisticsDto

    @GET("search")
    suspend fun searchVideos(@QueryMap(encoded = true) query: LinkedHashMap<String, String>): YoutubeSearchResponse
}
