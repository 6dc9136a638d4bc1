/*
 * Signs every outgoing OkHttp request with headers built from a fixed API key, the request path
 * and an expiry time one minute ahead. A coroutine started at construction collects the token flow
 * and stores the latest value in a volatile field, which intercept reads to add an extra
 * authorization header whenever a token is present. Requests sent before the first emission, or
 * after a null emission, carry no token header.
 */
package unnamed

import android.net.Uri
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SignedInterceptor(
    scope: CoroutineScope,
    jwtFlow: Flow<String?>,
    private val apiKey: String,
    private val client: String,
) : Interceptor {

    /**
     * Volatile so writes from the collecting coroutine are visible to the threads running
     * intercept.
     */
    @Volatile
    private var jwt: String? = null

    init {
        scope.launch { jwtFlow.collect(JwtCollector(this@SignedInterceptor))
        }
    }

    private class JwtCollector(private val signed: SignedInterceptor) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            store(value)
        }

        private fun store(jwt: String?) {
            signed.jwt = jwt
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val currentUrl = original.url().toString()
        val path = pathOf(currentUrl)

        // Expiry is one minute from now in epoch milliseconds; the same string is both signed and
        // sent as X-Expires.
        val expires = (System.currentTimeMillis() + 60000).toString()
        val method = signature(expires, path)

        val requestBuilder: Request.Builder = original.newBuilder()
        requestBuilder.header("Authorization", client + " " + method)
        requestBuilder.header("X-Expires", expires)

        jwt?.let {
            requestBuilder.header("X-Authorization", it)
        }

        // Re-applying the original method and body keeps the request unchanged apart from the
        // headers.
        requestBuilder.method(original.method(), original.body())
        return chain.proceed(requestBuilder.build())
    }

    // Path of the url, starting at the first "/" after "scheme://"
    private fun pathOf(url: String): String {
        val scheme = Uri.parse(url).getScheme()
        val startIndex = url.indexOf("/", (scheme + "://").length)
        return url.substring(startIndex)
    }

    // URL-safe Base64 of MD5(apiKey + url + expires), without padding
    private fun signature(expires: String, url: String): String {
        val concatenated: String = apiKey + url + expires
        val md5: ByteArray? = md5Bytes(concatenated)

        val encoded: String = android.util.Base64.encodeToString(md5, android.util.Base64.NO_WRAP)


        // Converts standard Base64 to the URL-safe alphabet and drops padding, so a 16-byte digest
        // yields 22 characters instead of 24.
        return encoded
            .replace('+', '-')
            .replace('/', '_')
            .replace("=", "")
    }


    /**
     * Returns null only when MD5 is unavailable; the exception is printed, not rethrown.
     */
    private fun md5Bytes(string: String): ByteArray? {
        var result: ByteArray? = null
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val utf8 = string.toByteArray(Charsets.UTF_8)
            md5.update(utf8)
            result = md5.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return result
    }

    companion object
}
