package unnamed

import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.CifraClubApp
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object YoutubeApiProvider {

    fun createHttpClientBuilder(): m64.b {
        val builder = m64.b()
        // Certificate pinning is set on the builder before the interceptor is added.
        HttpClientConfigurator.trustPinnedCertificate(builder)

        // Read once and shared by every request through the interceptor.
        val userAgent: String = CifraClubApp.appContext

        builder.a { chain ->
            val request = chain.request()
            chain.d(
                request.h()
                    .h("User-Agent", userAgent)
                    .j(request.g(), request.a())
                    .b()
            )
        }

        return builder
    }

    fun createGsonConverterFactory(): Converter.Factory {
        // Lenient parsing accepts malformed JSON, such as unquoted names or single-quoted strings.
        val gsonBuilder = GsonBuilder()
            .setLenient()

        return GsonConverterFactory.create(gsonBuilder.create())
    }

    fun createApi(httpClient: m64.b, factory: Converter.Factory): YoutubeAPI {
        // Retrofit requires the base URL to end with "/", or build() throws.
        return Retrofit.Builder()
            .baseUrl("https://api.example/youtube/v3/")
            .addConverterFactory(factory)
            .client(httpClient.c())
            .build()
            .create(YoutubeAPI::class.java)
    }

    fun createRepository(api: YoutubeAPI): QueryDataSource {
        return VideoRepositoryImpl(api)
    }
}
