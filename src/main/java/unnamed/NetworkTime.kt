/*
 * Asks a public NTP server for the current time and returns its transmit timestamp as a Date. Any
 * Exception gives null, and the client is closed in either case.
 */
package unnamed

import java.net.InetAddress
import java.util.Date
import org.apache.commons.net.ntp.NTPUDPClient

object NetworkTime {
    fun fetchGoogleTime(): Date? {
        return try {
            val client = NTPUDPClient()
            try {
                val response = client.getTime(InetAddress.getByName("time.google.com"))
                Date(response.message.transmitTimeStamp.time)
            } finally {
                client.close()
            }
        } catch (e: Exception) {
            null
        }
    }
}
