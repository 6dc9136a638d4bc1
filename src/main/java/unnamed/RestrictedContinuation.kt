/*
 * A continuation base for restricted suspension. Construction fails unless the completion is null
 * or uses EmptyCoroutineContext, and its own context is always empty.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuationImpl(completion) {
    init {
        require(completion == null || completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
