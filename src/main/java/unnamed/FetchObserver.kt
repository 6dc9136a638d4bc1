/*
 * Acts as a property delegate: whenever the value is set to FETCHED, it runs every callback queued
 * on the remote config and then empties that queue.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FetchObserver(initialValue: FetchStatus?, private val config: RemoteConfig) : ObservableProperty<FetchStatus?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: FetchStatus?, newValue: FetchStatus?) {
        if (newValue == FetchStatus.FETCHED) {
            for (callback in config.pendingCallbacks) {
                callback.onFetched()
            }
            config.pendingCallbacks.clear()
        }
    }
}
