package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext] element that is also its own key.
 */
object SelfKeyedElement: CoroutineContext.Element,
    CoroutineContext.Key<SelfKeyedElement> {
    /**
     * Returning itself lets context[SelfKeyedElement] find this single instance.
     */
    override val key: CoroutineContext.Key<*> get() = this
}
