/*
 * Wraps a continuation as a DispatchedTask that always asks to be dispatched. It resumes the
 * continuation either through its interceptor with cancellation checks or directly, and exposes
 * the wrapped continuation as its caller frame when it is one.
 */
package unnamed

import kotlin.coroutines.Continuation

internal open class DispatchedContinuation<T>(
    dispatcher: CoroutineContext,
    @JvmField public val continuation: Continuation<T>
) : DispatchedTask<T>(dispatcher, true, true), CoroutineStackFrame {
    /**
     * Null when the wrapped continuation is not a stack frame, which ends the frame chain here.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    final override val shouldDispatch: Boolean get() = true

    override fun dispatchResume(result: Any?) {
        // resume through the intercepted continuation, honouring cancellation
        continuation.intercepted().resumeCancellableWith(unwrapResult(result, continuation))
    }

    /**
     * Skips intercepted() and the cancellation check, so the result is handed straight to the
     * wrapped continuation.
     */
    override fun resumeDirect(result: Any?) {
        continuation.resumeWith(unwrapResult(result, continuation))
    }
}
