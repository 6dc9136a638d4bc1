package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Coroutine that, when its continuation has no dispatcher, saves the thread context values
 * at creation and restores them when it is resumed.
 */
internal class UndispatchedCoroutine<in T> constructor(
        context: CoroutineContext,
        uCont: Continuation<T>
) : DispatchedContinuation<T>(
        if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context,
        uCont
) {
    @Volatile
    private var threadLocalIsSet = false
    @JvmField
    val threadLocalValues: ThreadLocal<Pair<CoroutineContext, Any?>> = ThreadLocal()

    init {
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            // No dispatcher: capture the thread context values now so they can be restored on resume.
            @Suppress("DEPRECATION")
            val oldValues: Any? = ThreadContext.updateThreadContext(context, null)
            // The context is restored right after the update; the update only supplies the old
            // values that are saved for resume.
            @Suppress("DEPRECATION")
            ThreadContext.restoreThreadContext(context, oldValues)
            setThreadLocalState(context, oldValues)
        }
    }

    override fun resumeDirect(result: Any?) {
        // Saved values are restored and removed before resuming, so they are not left on this
        // thread's ThreadLocal.
        if (threadLocalIsSet) {
            threadLocalValues.get()?.let { (ctx, oldState) ->
                @Suppress("DEPRECATION")
                ThreadContext.restoreThreadContext(ctx, oldState)
            }
            threadLocalValues.remove()
        }
        val result = CompletionStates.unwrapResult(result, continuation)
        val context = continuation.context
        @Suppress("DEPRECATION")
        val oldValue = ThreadContext.updateThreadContext(context, null)
        // When the update returns NO_THREAD_ELEMENTS, no completion is looked up and the finally
        // block always restores.
        var undispatchedContinuation = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
            CoroutineContextUtils.updateUndispatchedCompletion(continuation, context, oldValue)
        } else null
        try {
            continuation.resumeWith(result)
        } finally {
            // Restore the thread context unless an undispatched completion still holds its saved state.
            @Suppress("DEPRECATION")
            if (undispatchedContinuation == null || undispatchedContinuation.clearThreadLocalState()) ThreadContext.restoreThreadContext(context, oldValue)
        }
    }


    /**
     * Clears the saved thread local state and tells whether the thread context should be restored.
     */
    fun clearThreadLocalState(): Boolean {
        // Returns false only when state was set but this thread holds no saved pair; the caller
        // then skips restoring.
        val resetThreadContext = !(threadLocalIsSet && threadLocalValues.get() == null)
        threadLocalValues.remove()
        return resetThreadContext
    }

    fun setThreadLocalState(context: CoroutineContext, oldState: Any?) {
        // The volatile flag is visible to all threads, but the pair is stored only in the calling
        // thread's ThreadLocal.
        threadLocalIsSet = true
        threadLocalValues.set(context to oldState)
    }
}
