package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with Unit whenever the handler is invoked.
 */
class ResumeOnCancel(private val continuation: Continuation<Unit>) : CancelHandler() {
    /**
     * The cause is ignored, so the continuation always resumes normally with Unit.
     */
    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
