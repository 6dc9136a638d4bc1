/*
 * Caches gatekeepers per app id. Each put replaces the app's whole set, and each read copies the
 * stored values into a new list.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Null means this app id was never stored.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return cache[appId]?.let {
            val gateKeepers = ArrayList<GateKeeper>(it.size)
            val iter = it.iterator()
            while (iter.hasNext()) {
                val gatekeeper = iter.next()
                gateKeepers.add(gatekeeper.value)
            }

            return@let gateKeepers
        }
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            // Entries are keyed by name, so with duplicate names only the last gatekeeper in the
            // list is kept.
            map[gateKeeper.name()] = gateKeeper
        }
        cache[appId] = map
    }
}
