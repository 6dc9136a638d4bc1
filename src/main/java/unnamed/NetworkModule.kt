/*
 * Builds the network stack in a fixed order: an OkHttp client with signing and logging
 * interceptors plus certificate setup, then a Retrofit instance on that client with Gson
 * conversion, then service proxies from that Retrofit. Each step takes the previous step's result,
 * so callers must create them in that order.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module for network-related dependencies
 */
object NetworkModule {

    /**
     * Creates an HTTP client with logging capabilities
     */
    fun createHttpClient(
        context: Context,
        signedAuth: SignedAuth
    ): OkHttpClient {
        // This value only feeds the signing interceptor's timeout; the client's own connect and
        // read timeouts are not set here.
        val timeout = 60L
        
        // Interceptors run in the order added, so the signing interceptor handles a request before
        // the logging interceptor sees it.
        val builder = OkHttpClient.Builder()
            .addInterceptor(
                SignedAuthInterceptor(
                    timeoutSeconds = timeout,
                    privateKey = "YOUR_SIGNED_AUTH_KEY",
                    clientIdentifier = "YOUR_CLIENT_ID",
                    auth = signedAuth
                )
            )
            .addInterceptor(
                LoggingInterceptor().withLevel(LoggingInterceptor.Level.BASIC)
            )
        
        // Gets the builder before build() so its changes are part of the returned client.
        LegacyCertificateSupport.installTrustedCertificate(builder)
        return builder.build()
    }

    /**
     * Creates Retrofit instance with provided HTTP client
     */
    fun createRetrofit(httpClient: OkHttpClient): Retrofit {
        // The base URL ends with a slash, which Retrofit requires so that relative endpoint paths
        // resolve beneath it.
        return Retrofit.Builder()
            .baseUrl("https://api.example/v3/")
            .client(httpClient)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()
    }

    /**
     * Creates SignedAuth interface implementation
     */
    fun createAuthInterface(): SignedAuth = SignedAuthInterfaceImpl()

    /**
     * Creates SponsorService
     */
    fun createSponsorService(
        retrofit: Retrofit
    ): SponsorService {
        // Returns a proxy that serves the interface's annotated endpoints through this Retrofit's
        // client and converter.
        return retrofit.create(SponsorService::class.java)
    }

    /**
     * Creates SubscriptionService
     */
    fun createSubscriptionService(retrofit: Retrofit): SubscriptionService {
        return retrofit.create(SubscriptionService::class.java)
    }
}
