/*
 * Builds the parts of a video search client. It provides an OkHttp builder passed through
 * SslCertificateHelper.trustPinnedCertificate that also sets a User-Agent header, a lenient Gson
 * converter, a Retrofit API bound to a fixed base URL, and a repository wrapping that API. Callers
 * pass the builder and factory into createApi, then pass the API into createRepository.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.CifraClubApp
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object YoutubeApiProvider {

    fun createHttpClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        SslCertificateHelper.trustPinnedCertificate(builder)

        // The user agent is read once per builder and reused by the interceptor for every request.
        val userAgent: String = CifraClubApp.getUserAgent()

        builder.addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(
                request.newBuilder()
                    .header("User-Agent", userAgent)
                    .method(request.method(), request.body())
                    .build()
            )
        }

        return builder
    }

    fun createGsonConverterFactory(): Converter.Factory {
        // Lenient mode lets Gson accept some malformed JSON that strict parsing rejects.
        val gsonBuilder = GsonBuilder()
            .setLenient()

        return GsonConverterFactory.create(gsonBuilder.create())
    }

    fun createApi(httpClient: OkHttpClient.Builder, factory: Converter.Factory): VideoSearchApi {
        // httpClient.build() creates a new OkHttpClient each time createApi is called.
        return Retrofit.Builder()
            .baseUrl("https://api.example/youtube/v3/")
            .addConverterFactory(factory)
            .client(httpClient.build())
            .build()
            .create(VideoSearchApi::class.java)
    }

    fun createRepository(api: VideoSearchApi): QueryDataSource {
        return VideoRepositoryImpl(api)
    }
}
