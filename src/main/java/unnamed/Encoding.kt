/*
 * URL-encodes strings through Uri, and converts between bytes and URL-safe Base64 without line
 * wrapping. Input is read in the platform default charset before decoding.
 */
package unnamed

import android.net.Uri
import android.util.Base64
import java.nio.charset.Charset

fun encode(arg: String): String {
    return Uri.encode(arg);
}

fun String.decodeBase64(): ByteArray {
    return Base64.decode(this.toByteArray(Charset.defaultCharset()), Base64.URL_SAFE or Base64.NO_WRAP)
}

internal fun ByteArray.encodeBase64(): String {
    return Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_WRAP)
}
