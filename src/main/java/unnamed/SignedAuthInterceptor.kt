package unnamed

import android.net.Uri
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor used to add the necessary headers for the Api authorization.
 * @param timeOffset is the interval of time added to the system time
 * when computing the expiry timestamp.
 */
class SignedAuthInterceptor(
    val timeOffset: Long,
    val apiKey: String,
    val client: String,
    val signedAuthInterface: SignedAuth
) : Interceptor {

    fun extractPath(url: String): String {
        // Extract the path and query after the server name and port, and use that for generating the signature
        val search = "/"
        val uri = Uri.parse(url)
        val index = url.indexOf(search, (uri.scheme + "://").length)
        return url.substring(index)
    }

    fun computeSignature(expires: String, url: String): String {
        val md5 = Crypto.getMD5(apiKey + url + expires)
        // URL-safe Base64 without padding
        return Base64Encoder.encodeBytes(md5).replace('+', '-').replace('/', '_').replace("=", "")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        val path = extractPath(url)
        val tsMillis = System.currentTimeMillis() + timeOffset
        val expires = tsMillis.toString()
        val signature = computeSignature(expires, path)
        val isUserAuthenticated = signedAuthInterface.isUserAuthenticated()

        val authorizationHeader = signedAuthInterface.authorizationHeader()

        val newRequest = request.newBuilder().apply {
            header("Authorization", "$client $signature")
            header("X-Expires", expires)
            header("Content-Type", "application/json")

            if (isUserAuthenticated && authorizationHeader != null) {
                header("X-Authorization", authorizationHeader)
            }

            method(request.method(), request.body())
        }.build()

        return chain.proceed(newRequest)
    }
}
