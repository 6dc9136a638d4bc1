/*
 * Retrofit declarations for the main content API: genre, artist, song, transposition, video-lesson
 * and search lookups, plus two POST endpoints that log song views and auto-scroll use. Every
 * method but the last takes an x-expires header, an Authorization header and a full relative path.
 * The path replaces the whole "{url}" template, so the caller builds the real route. The responses
 * map to the entity and model classes named in each Call type.
 */
package com.fennenex.cifraclub.backend.api.retrofit;

import com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel.ArtistSongsResult;
import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.SearchResponseApiV2Entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.AutoScrollLog;
import unnamed.CifraVersionHitModel;

public interface ApiServices {

    /**
     * These header and parameter names are shared by the annotations below, so changing one
     * renames that header or parameter for every endpoint.
     */
    String URL = "url", AUTHORIZATION = "Authorization", X_EXPIRES = "x-expires";
    String LIMIT = "limit";

    /**
     * Because the path is marked encoded, the url string goes into the request as given, slashes
     * and all, without percent-escaping; callers must pass an already encoded path.
     */
    @GET("{url}")
    Call<ArrayList<ArtistApiV2Entity>> getTopArtistsOfGenreResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @Query(LIMIT) Integer limit
    );

    /**
     * Same request shape as the artist list above; only the response type differs, so the server
     * route in url decides which list comes back.
     */
    @GET("{url}")
    Call<ArrayList<CifraApiV2Entity>> getTopSongsOfGenreResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @Query(LIMIT) Integer limit
    );

    /**
     * The response type is plain Object, so the body is not bound to a model class and the caller
     * has to inspect its structure.
     */
    @GET("{url}")
    Call<Object> getGenreResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @Query(LIMIT) Integer limit
    );

    /**
     * Single-object lookups take no limit; any filtering must already be in the url string.
     */
    @GET("{url}")
    Call<ArtistApiV2Entity> getArtistResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url
    );

    @GET("{url}")
    Call<CifraApiV2Entity> getSongResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url
    );

    /**
     * The LinkedHashMap keeps insertion order, so query parameters are appended in the order the
     * caller put them. Since they are marked encoded, keys and values must already be URL-encoded.
     */
    @GET("{url}")
    Call<CifraApiV2Entity> getSongTransposeResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @QueryMap(encoded = true) LinkedHashMap<String, String> map
    );

    @GET("{url}")
    Call<Object> getVideoLessonsResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @QueryMap(encoded = true) LinkedHashMap<String, String> map
    );

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing a null limit sends no
     * limit parameter at all.
     */
    @GET("{url}")
    Call<ArtistSongsResult> getArtistSongsResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @Query(LIMIT) Integer limit
    );

    /**
     * The search text goes out unescaped because q is marked encoded; the caller must encode
     * spaces and reserved characters first.
     */
    @GET("{url}")
    Call<SearchResponseApiV2Entity> getSearchResult(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @Query(value = "q", encoded = true) String query,
            @Query(LIMIT) Integer limit
    );

    /**
     * The body object is serialized by the configured converter, and Call<Void> discards any
     * response body; only the status matters.
     */
    @POST("{url}")
    Call<Void> postCifraVersionHit(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @Body CifraVersionHitModel cifraVersionHitModel
    );

    @POST("{url}")
    Call<Void> postAutoScrollLog(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url,
            @Body AutoScrollLog autoScrollLog
    );

    /**
     * An absolute URL in the annotation ignores the base URL. The fixed userId and appName
     * parameters are sent first, and uuid, instanceId and regId are appended after them.
     */
    @GET("https://push.example/gcm/register_gcm_device.php?userId=-1&appName=com.fennenex.cifraclub")
    Call<String> sendGcm(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Query("uuid") String uuid,
            @Query("instanceId") String instanceId,
            @Query("regId") String regId
    );

}
