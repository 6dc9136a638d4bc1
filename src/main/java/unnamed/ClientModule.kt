/*
 * Provider functions that wire the network stack. A 10 MB disk cache and a signing interceptor
 * feed the OkHttp client, and Retrofit then uses that client with Gson conversion. The signing
 * interceptor is given a flow of the session's JWT rather than a fixed token.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object ClientModule {

    val API_HOSTS: List<String> = listOf("api.chordsapp.example")

    fun providesOkHttpClient(cache: Cache, signedInterceptor: SignedInterceptor): OkHttpClient {
        // Application interceptors run in the order they are added, so the signing interceptor
        // changes the request before the logging interceptor records it at BASIC level.
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(signedInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
            )
            .readTimeout(12, TimeUnit.SECONDS)
            .connectTimeout(12, TimeUnit.SECONDS)
        // This is applied to the builder before build(), so whatever it configures is part of the
        // returned client.
        TrustAnchorInstaller.trustRootCertificate(builder)
        return builder.build()
    }

    fun providesCache(context: Context): Cache {
        val cacheDirectory = File(context.cacheDir.absolutePath, "okhttp_cache")
        val cacheSize = (10 * 1024 * 1024).toLong() // 10 MB
        return Cache(cacheDirectory, cacheSize)
    }

    fun providesRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.chordsapp.example")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun providesSignedInterceptor(
        scope: CoroutineScope,
        getUserCcidFlowUseCase: GetUserCcidFlowUseCase
    ): SignedInterceptor {
        val flow: Flow<Result<UserSession>> = getUserCcidFlowUseCase(Unit)
        // Emits null whenever the session result is a failure or the session carries no JWT.
        val ccidFlow: Flow<String?> = flow.map { session -> session.getOrNull()?.jwt }

        return SignedInterceptor(scope = scope,
            jwtFlow = ccidFlow,
            apiKey = "YOUR_SIGNING_KEY",
            client = "AcmeSoft")
    }
}
