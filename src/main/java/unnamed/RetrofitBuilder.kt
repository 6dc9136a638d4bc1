package unnamed

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A plain client (Gson bodies, no auth headers) for one service on one base URL; url is the path the call will take. */
class RetrofitBuilder(private val baseUrl: String, val url: String, private val service: Class<*>) {
    fun build(): Any = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
        // Answers come on the main thread, as Retrofit hands them on a phone.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build().create(service)
}
