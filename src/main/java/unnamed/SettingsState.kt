package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The companion is the key, so coroutineContext[SettingsState] finds this element.
 */
class SettingsState : ContextElement(Companion) {
    companion object Companion : CoroutineContext.Key<SettingsState>
    @JvmField
    var enabled : Boolean = false

}
