/*
 * Android helpers that scale an Int by the system display density and send to a channel without
 * throwing.
 */
package unnamed

import android.content.res.Resources
import kotlinx.coroutines.channels.SendChannel

val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun <E> SendChannel<E>.tryOffer(element: E): Boolean {
    return try {
        trySend(element).isSuccess
    } catch (ex: Throwable) {
        false
    }
}
