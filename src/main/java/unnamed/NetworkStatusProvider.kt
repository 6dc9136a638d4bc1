package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fennenex.cifraclub.CifraClubApp

/** The kind of connection the device has now; status is the name analytics reports. */
enum class NetworkStatus(val status: String) { WIFI("wifi"), MOBILE("mobile"), OTHER("other"), OFFLINE("offline") }

class NetworkStatusProvider private constructor() {
    fun networkStatus(): NetworkStatus? {
        val cm = CifraClubApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkStatus.OFFLINE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkStatus.MOBILE
            else -> NetworkStatus.OTHER
        }
    }

    companion object {
        val instance = NetworkStatusProvider()
    }
}
