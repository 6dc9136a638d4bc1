package unnamed

import android.content.Context
import com.google.gson.JsonObject
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineValidate
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The sponsor API (purchase validation and YouTube membership), called as the signed-in user.
 */
object CCPatrocineAPI {
    private const val BASE_URL = "https://api.example/v3/"

    interface Service {
        @POST("{path}")
        fun postPatrocineValidate(@Path("path", encoded = true) path: String, @Body params: JsonObject): Call<ResponseBody>

        @GET("{path}")
        fun getPatrocineYoutubeValidate(@Path("path", encoded = true) path: String): Call<ResponseBody>

        /** params: the purchase to check (PatrocinePostValidateObj). */
        @POST("sponsor/validate")
        fun patrocineValidate(@Body params: Any): Call<PatrocineValidate>
    }

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            AuthManager.accessToken?.let { request.header("X-Authorization", it) }
            chain.proceed(request.build())
        }
        TrustAnchorInstaller.trustRootCertificate(client)
        Retrofit.Builder().baseUrl(BASE_URL).client(client.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
    private val service: Service by lazy { retrofit.create(Service::class.java) }

    /** Called once at start; the client is built on first use and needs nothing from the context. */
    fun init(context: Context) {}

    /** The service for a path of the sponsor API; every path shares one client. */
    fun get(path: String): Service = service

    fun get(): Service = service

    /** Another interface of the sponsor API on the same client. */
    fun <T> create(api: Class<T>): T = retrofit.create(api)
}
