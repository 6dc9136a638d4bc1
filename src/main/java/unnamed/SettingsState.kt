/*
 * Coroutine context element that carries a mutable enabled flag and is looked up by its companion
 * key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SettingsState : AbstractCoroutineContextElement(Companion) {
    companion object Companion : CoroutineContext.Key<SettingsState>
    @JvmField
    var enabled : Boolean = false

}
