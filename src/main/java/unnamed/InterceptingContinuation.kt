/*
 * A continuation base that lazily asks its context's interceptor for a wrapped version of itself,
 * caches it, and hands that wrapper back to the interceptor when released.
 */
package unnamed

public abstract class InterceptingContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    /**
     * Throws if the context passed in was null.
     */
    public override val context: CoroutineContext get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * With a null completion the context is null, so reading context later would throw.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    // Lazily asks the context's interceptor to wrap this continuation and caches the result
    public fun intercepted(): Continuation<Any?> {
        var result = intercepted
        if (result == null) {
            result = context[ContinuationInterceptor]?.interceptContinuation(this) ?: this
            intercepted = result
        }
        return result
    }

    public override fun releaseIntercepted() {
        val local = intercepted
        // Only a wrapper distinct from this came from the interceptor, so only that one is handed
        // back.
        if (local != null && local !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(local)
        }
        // Storing the completed marker means a later intercepted() returns it instead of
        // intercepting again.
        intercepted = CompletedContinuation
    }
}
