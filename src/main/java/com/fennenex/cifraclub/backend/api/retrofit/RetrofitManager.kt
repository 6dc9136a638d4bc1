/*
 * Builds the app's HTTP stack once: a single OkHttpClient builder with timeouts, the helper's
 * certificate pinning and a header interceptor is reused to build three Retrofit instances, one
 * per base URL, which back four service interfaces. Callers go through the request methods below
 * rather than the services directly: each stamps an expiry, signs an absolute URL with it via
 * getToken, and passes both values into the matching service call. Callbacks of the returned Calls
 * are posted to the main looper.
 */
package com.fennenex.cifraclub.backend.api.retrofit

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel.ArtistSongsResult
import com.fennenex.cifraclub.database.domain.models.old.SyncList
import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress
import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SearchResponseApiV2Entity
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.AppConfig
import unnamed.AutoScrollLog
import unnamed.CifraUrlHelper
import unnamed.CifraVersionHitModel
import unnamed.SslCertificateHelper
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

object RetrofitManager {
    /**
     * Seconds; used for both the connect and the read timeout in init.
     */
    val HTTP_TIMEOUT = 30L
    /**
     * The four services are assigned only in init; the private setters keep callers from replacing
     * them.
     */
    var apiServicesV2: ApiServices
        private set
    var apiServicesLists: MyListsApiService
        private set
    var apiServicesSOLR: ApiServices
        private set
    var apiServicesMaster: ApiServices
        private set

    /**
     * Kept as a builder so init can configure it first; each build() in init produces a client
     * carrying everything added before that call.
     */
    private val httpClient = OkHttpClient.Builder()

    // Answers come on the main thread, as Retrofit hands them on a phone (elsewhere it would not).
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * Property initializers and init run top to bottom, so these builders must stay below
     * mainThread, or callbackExecutor would get a value not yet set. Retrofit tries converters in
     * the order added, so Scalars handles String and primitive bodies before Gson, which also
     * writes null fields.
     */
    private val builderApiV2 = Retrofit.Builder()
        .baseUrl("https://api.songsite.example/v2/")
        .callbackExecutor(mainThread)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))

    private var retrofitApiV2: Retrofit
    private val builderApiMaster = Retrofit.Builder()
        .baseUrl("https://master.songsite.example/")
        .callbackExecutor(mainThread)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))

    private var retrofitApiMaster: Retrofit
    private val builderSOLR = Retrofit.Builder()
        .baseUrl("https://solr.cdn.example/cc/")
        .callbackExecutor(mainThread)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))

    private var retrofitSOLR: Retrofit

    init {
        // Yields "2.7.21 (21367)"; Locale.ENGLISH keeps the digits ASCII whatever the device
        // locale is.
        val userAgent = String.format(Locale.ENGLISH, "%s (%d)", "2.7.21", 21367)

        httpClient.connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        httpClient.readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        // Runs on the shared builder before any build(), so whatever it sets reaches all three
        // clients.
        SslCertificateHelper.trustPinnedCertificate(httpClient)

        // Leaves the header interceptor added next as the builder's only application interceptor.
        if (httpClient.interceptors().size > 0) {
            httpClient.interceptors().clear()
        }

        // Adds the auth header (when logged in), content type and user agent to every request
        httpClient.addInterceptor { chain ->
            val original = chain.request()
            val requestBuilder: Request.Builder
            // Read on every request, so logging in or out changes the headers of the next call
            // without rebuilding any client.
            val config = AppConfig.instance

            // Both conditions must hold; otherwise the request goes out without X-Authorization.
            // header() replaces any same-named header already on the request.
            if(config.isLoggedIn() && config.token != null) {
                requestBuilder = original
                    .newBuilder()
                    .url(original.url())
                    .header("X-Authorization", config.token!!)
                    .header("Content-Type", "application/json")
                    .header("User-Agent", userAgent)
                    .method(original.method(), original.body())
            }
            else {
                requestBuilder = original
                    .newBuilder()
                    .url(original.url())
                    .header("Content-Type", "application/json")
                    .header("User-Agent", userAgent)
                    .method(original.method(), original.body())
            }

            chain.proceed(requestBuilder.build())
        }

        // Each build() makes a separate OkHttpClient from the same configured builder, so all
        // three share the timeouts and the interceptor.
        retrofitApiV2 = builderApiV2
            .client(httpClient.build())
            .build()

        retrofitApiMaster = builderApiMaster
            .client(httpClient.build())
            .build()

        retrofitSOLR = builderSOLR
            .client(httpClient.build())
            .build()

        apiServicesV2 = retrofitApiV2.create(ApiServices::class.java)
        // The master Retrofit backs both the lists service and apiServicesMaster.
        apiServicesLists = retrofitApiMaster.create(MyListsApiService::class.java)
        apiServicesSOLR = retrofitSOLR.create(ApiServices::class.java)
        apiServicesMaster = retrofitApiMaster.create(ApiServices::class.java)
    }

    /**
     * Expires and token come from the same getExpires value, so the signature matches the expiry
     * sent with it.
     */
    fun getArtistResult(url: String): Call<ArtistApiV2Entity> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + url

        return apiServicesV2.getArtistResult(expires, getToken(expires, apiUrl), apiUrl)
    }

    /**
     * For url "a/songs" and limit 50, the signed string is ".../v2/a/songs?limit=50", while the
     * service gets the URL without a query plus 50 as a separate argument.
     */
    fun getArtistSongsResult(url: String, limit: Int): Call<ArtistSongsResult> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + url
        val apiFullUrl = "https://api.songsite.example/v2/" + url + "?limit=" + limit

        return apiServicesV2.getArtistSongsResult(expires, getToken(expires, apiFullUrl), apiUrl, limit)
    }

    /**
     * Signs the absolute URL but hands the service only the path relative to the master base.
     */
    fun getAutoScrollPost(autoScrollLog: AutoScrollLog): Call<Void> {
        val expires = getExpires()
        val apiUrl = "https://master.songsite.example/" + "api/v3/autoscroll"

        return apiServicesMaster.postAutoScrollLog(expires, getToken(expires, apiUrl), "api/v3/autoscroll", autoScrollLog)
    }

    fun getExpires(): String {
        // Current epoch milliseconds plus 60 as a decimal string; a clock reading of 1000 gives
        // "1060".
        return (System.currentTimeMillis() + 60).toString()
    }

    /**
     * The limit is handled as in getArtistSongsResult: signed inside the query string and passed
     * separately.
     */
    fun getGenreResult(url: String, limit: Int): Call<Any> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + url
        val apiFullUrl = "https://api.songsite.example/v2/" + url + "?limit=" + limit

        return apiServicesV2.getGenreResult(expires, getToken(expires, apiFullUrl), apiUrl, limit)
    }

    /**
     * Signs the master base plus url; the service receives url as a relative path.
     */
    fun getLists(url: String): Call<List<SyncList>> {
        val expires = getExpires()
        val apiUrl = "https://master.songsite.example/" + url

        return apiServicesLists.getLists(expires, getToken(expires, apiUrl), url)
    }

    /**
     * The signature covers the SOLR base plus url, but url itself is not passed; the request is
     * built from api, query and limit.
     */
    fun getSearchResult(url: String, query: String, limit: Int, api: String): Call<SearchResponseApiV2Entity> {
        val expires = getExpires()
        val apiUrl = "https://solr.cdn.example/cc/" + url

        return apiServicesSOLR.getSearchResult(expires, getToken(expires, apiUrl), api, query, limit)
    }

    /**
     * Signs the absolute URL and passes the relative url to the service.
     */
    fun getSongResult(url: String): Call<CifraApiV2Entity> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + url
        return apiServicesV2.getSongResult(expires, getToken(expires, apiUrl), url)
    }

    /**
     * The signature covers urlWithQuery, while the request is built from url and queryMap;
     * LinkedHashMap keeps insertion order, so the caller can keep both in the same order.
     */
    fun getSongTransposeResult(url: String, urlWithQuery: String, queryMap: LinkedHashMap<String, String>): Call<CifraApiV2Entity> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + urlWithQuery
        return apiServicesV2.getSongTransposeResult(expires, getToken(expires, apiUrl), url, queryMap)
    }

    /**
     * A payload P becomes "SongSite P"; only %s is used, so the default locale does not affect the
     * result.
     */
    fun getToken(expires: String, url: String): String {
        val payload = CifraUrlHelper.signUrlV2(expires, url)
        return String.format("%s %s", "SongSite", payload)
    }

    /**
     * Same limit handling as getArtistSongsResult: the query is signed, while url and limit are
     * passed separately.
     */
    fun getTopArtistsOfGenreResult(url: String, limit: Int):
            Call<ArrayList<ArtistApiV2Entity>> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + url
        val apiFullUrl = "https://api.songsite.example/v2/" + url + "?limit=" + limit

        return apiServicesV2.getTopArtistsOfGenreResult(expires, getToken(expires, apiFullUrl), apiUrl, limit)
    }

    fun getTopSongsOfGenreResult(url: String, limit: Int):
            Call<ArrayList<CifraApiV2Entity>> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + url
        val apiFullUrl = "https://api.songsite.example/v2/" + url + "?limit=" + limit

        return apiServicesV2.getTopSongsOfGenreResult(expires, getToken(expires, apiFullUrl), apiUrl, limit)
    }

    fun getVideoLessonsResult(url: String, urlWithQuery: String, queryMap: LinkedHashMap<String, String>): Call<Any> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/" + urlWithQuery
        return apiServicesV2.getVideoLessonsResult(expires, getToken(expires, apiUrl), url, queryMap)
    }

    /**
     * Unlike getAutoScrollPost, this passes the absolute URL to the service as well.
     */
    fun postCifraVersionHit(model: CifraVersionHitModel): Call<Void> {
        val expires = getExpires()
        val apiUrl = "https://master.songsite.example/api/hits/song"
        return apiServicesMaster.postCifraVersionHit(expires, getToken(expires, apiUrl), apiUrl, model)
    }

    /**
     * Signs the master base plus url and passes the relative url together with the body.
     */
    fun postList(url: String, songListPost: SyncListInProgress): Call<SyncList> {
        val expires = getExpires()
        val apiUrl = "https://master.songsite.example/" + url
        return apiServicesLists.postList(expires, getToken(expires, apiUrl), songListPost, url)
    }

    /**
     * Only the v2 base URL is signed, with no path; instanceId may be null.
     */
    fun sendGcm(uuid: String, instanceId: String?, token: String):
            Call<String> {
        val expires = getExpires()
        val apiUrl = "https://api.songsite.example/v2/"
        return apiServicesV2.sendGcm(expires, getToken(expires, apiUrl), uuid, instanceId, token)
    }
}
