/*
 * Reports whether the device has a connected active network, and gives false for a null context.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityChecker {
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // A null anywhere in this chain, such as no active network, gives false.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.activeNetworkInfo
            ?.isConnected
            ?: false
    }
}
