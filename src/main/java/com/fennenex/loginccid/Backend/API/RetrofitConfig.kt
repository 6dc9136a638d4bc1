/*
 * Builds the Retrofit instance that every API request in this package goes through. The
 * constructor makes an OkHttp client with 30-second timeouts and an interceptor that stamps
 * headers on each outgoing request. It then attaches converters for raw strings and for JSON via
 * Gson. Callers make a new RetrofitConfig per request and call createService to get the
 * ApiServices proxy.
 */
package com.fennenex.loginccid.Backend.API

import com.google.gson.GsonBuilder
import com.fennenex.loginccid.Backend.API.Retrofit.ApiServices

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import unnamed.AppConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.TrustAnchorInstaller

/**
 * baseUrl is handed straight to Retrofit, which expects it to end in "/"; both URLs used in this
 * package do.
 */
open class RetrofitConfig(baseUrl: String,
                     contentType: String) {

    /**
     * Used for both the connect timeout and the read timeout, in seconds.
     */
    private val timeout: Long = 30
    private val HEADER_AUTHORIZATION_DATA = "Bearer"
    private val HEADER_AUTHORIZATION = "Authorization"
    private val HEADER_CONTENT_TYPE = "Content-Type"

    val retrofit: Retrofit

    init{
        val okHttpClient =
            OkHttpClient.Builder().apply {
                // Changes the builder's trust settings before any timeouts or interceptors are
                // added.
                TrustAnchorInstaller.trustRootCertificate(this)
                connectTimeout(timeout, TimeUnit.SECONDS)
                readTimeout(timeout, TimeUnit.SECONDS)

                // Runs for every request, and reads AppConfig.config at send time, so a token set
                // after this object was built is still used.
                addInterceptor { chain ->
                    val original = chain.request()

                    AppConfig.run {
                        val request: Request =
                            if (config.isSessionValid && config.token != null)
                                original.newBuilder().header(
                                    HEADER_AUTHORIZATION,
                                    String.format("$HEADER_AUTHORIZATION_DATA %s", config.token)
                                )
                                    .header(HEADER_CONTENT_TYPE, contentType)
                                    .header("X-Source", config.regIdInput!!.app)
                                    .header("X-Version", config.version!!)
                                    .build()
                            else original.newBuilder()
                                .header(HEADER_CONTENT_TYPE, contentType)
                                .header("X-Source", config.regIdInput!!.app)
                                .header("X-Version", config.version!!)
                                .build()
                        chain.proceed(request)
                    }
                }
            }.build()

        // Order matters: the scalars converter comes first, so String return types such as the
        // sign-up call are read as raw text. Other types, such as ArrayList<CityData>, fall
        // through to Gson, which is set to lenient mode and keeps null fields.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().serializeNulls().create()))
            .client(okHttpClient)
            .build()
    }

    /**
     * Retrofit builds the interface proxy; the endpoint paths live in ApiServices.
     */
    open fun createService(): ApiServices?{
        return retrofit.create<ApiServices>(ApiServices::class.java)
    }
}
