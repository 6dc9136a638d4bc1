/*
 * Resumes a dispatched task's continuation either by handing the task to its dispatcher or by
 * running it on the thread-local unconfined event loop. resumeWithMode picks the route. resume
 * turns the task's stored state into a success or failure result. executeUnconfined runs that
 * result and then drains queued unconfined work.
 */
package unnamed

import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.resumeWithMode(mode: Int) {
    // mode 4 resumes without dispatching
    val isUndispatched = mode == 4
    val delegate = delegate

    // The dispatcher is used only when the cancellable flag of the requested mode matches the
    // task's own resume mode. Otherwise, or when undispatched, the continuation is resumed
    // directly.
    if (!isUndispatched && delegate is DispatchedContinuation<T> &&
        isCancellableMode(mode) == isCancellableMode(resumeMode) // resume mode should match
    ) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context

        if (dispatcher.isDispatchNeeded(context))
            dispatcher.dispatch(context, this)
        else
            executeUnconfined()
    } else {
        // In undispatched case we expect actual delegate type
        resume(this, delegate, isUndispatched)
    }
}

internal fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2
internal fun isReusableMode(mode: Int): Boolean = mode == 2

internal fun <T> resume(
    task: DispatchedTask<T>,
    delegate: Continuation<T>,
    undispatched: Boolean
) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(task.getSuccessfulResult(state))
    if (undispatched) {
        (delegate as DispatchedContinuation<T>).resumeUndispatchedWith(result)
    } else {
        delegate.resumeWith(result)
    }
}

internal fun DispatchedTask<*>.executeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // When an unconfined loop is already active on this thread, the task is handed to that loop
    // instead of being resumed here.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        // The use count is raised before running and lowered in finally, even when resume or event
        // processing throws.
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(this, delegate, undispatched = true)
            while (eventLoop.processUnconfinedEvent()) { /* 不断处理unconfine 的事件*/ }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
