/*
 * Process-wide, thread-safe map of JSON objects by string key. Nothing here removes entries, and
 * getCachedJson returns null for absent keys.
 */
package unnamed

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object GraphCache {

    private val cache: ConcurrentHashMap<String, JSONObject> = ConcurrentHashMap()

    @JvmStatic
    fun getCachedJson(accessToken: String): JSONObject? =
        cache[accessToken]

    @JvmStatic
    fun putCachedJson(key: String, value: JSONObject) {
        cache[key] = value
    }
}
