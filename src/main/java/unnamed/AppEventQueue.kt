/*
 * Collects app events into one accumulator per access-token/app-id pair and creates each
 * accumulator on first use from the application context's settings. Every method and property
 * getter is synchronized on the queue instance, so adding, counting and reading keys never
 * interleave. Both add paths go through getOrCreateAccumulator.
 */
package unnamed

import java.util.HashMap

class AppEventQueue {
    val stateMap: HashMap<AccessTokenAppIdPair, AppEventAccumulator> = HashMap()

    @Synchronized
    fun addEvent(accessTokenAppId: AccessTokenAppIdPair, appEvent: AppEvent) {
        val accumulator = getOrCreateAccumulator(accessTokenAppId)
        // The safe call drops the event silently when no accumulator could be created.
        accumulator?.addEvent(appEvent)
    }

    @Synchronized
    fun addPersistedEvents(persistedEvents: PersistedEvents?) {
        persistedEvents ?: return

        for ((key, value) in persistedEvents.getEvents()) {
            val accumulator = getOrCreateAccumulator(key)
            accumulator?.let {
                for (appEvent in value) {
                    it.addEvent(appEvent)
                }
            }
        }
    }

    @Synchronized
    fun getAccumulator(accessTokenAppId: AccessTokenAppIdPair): AppEventAccumulator? {
        return stateMap[accessTokenAppId]
    }

    @get:Synchronized
    val eventCount: Int
        get() {
            var result = 0
            for (accumulator in stateMap.values) {
                result += accumulator.getEventCount()
            }
            return result
        }

    @Synchronized
    fun getOrCreateAccumulator(accessTokenAppId: AccessTokenAppIdPair): AppEventAccumulator? {
        var accumulator = stateMap[accessTokenAppId]
        // A new accumulator is built only when the pair has no entry. If AppSettings.fromContext
        // yields null, nothing is created and null is returned without touching the map.
        if (accumulator == null) {
            val context = AppContextHolder.getApplicationContext()

            val appSettings: AppSettings?
            appSettings = AppSettings.fromContext(context)

            appSettings?.let {
                val appEventLogger = AppEventLogger.newLogger(context)
                accumulator = AppEventAccumulator(it, appEventLogger)
            }
        }

        accumulator ?: return null

        stateMap[accessTokenAppId] = accumulator
        return accumulator
    }

    @get:Synchronized
    val accessTokenAppIdPairs: Set<AccessTokenAppIdPair>
        get() = stateMap.keys.toSet()
}
