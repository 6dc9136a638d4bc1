/*
 * Retrofit endpoint that sends a song-recognition search query to a caller-supplied path, with no
 * auth headers.
 */
package com.fennenex.cifraclub.backend.api.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.AcrCloudManager;

public interface LetrasApiService {

    @GET("{url}")
    Call<AcrCloudManager.SearchResponse> getAcrSearchResult(
            @Path(value = "url", encoded = true) String url,
            @Query(value = "q", encoded = true) String query
    );

}
