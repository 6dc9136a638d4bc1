/*
 * Resumes continuations either through their dispatcher or inline on the current thread's
 * unconfined event loop. When no dispatch is needed, the first resume on a thread runs inline and
 * then drains the loop's queue, while resumes started during that work are only queued, so nested
 * resumes do not deepen the call stack. The loop's use count is raised before that inline work and
 * lowered in finally.
 */
package unnamed

import kotlin.coroutines.Continuation

@JvmField
internal val REUSABLE_CLAIMED = BracketedSymbol("REUSABLE_CLAIMED")

val SYMBOL_UNDEFINED = BracketedSymbol("UNDEFINED")

/**
 * Resumes this continuation with [result]. A dispatched continuation is sent to its dispatcher when
 * needed, otherwise it is resumed through the thread's unconfined event loop.
 */
internal fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    when (this) {
        is DispatchedContinuation -> {

            val state = result.toState(onCancellation)
            when {

                // The state and mode are written before dispatch because the dispatched task reads
                // them when it runs.
                dispatcher.isDispatchNeeded(context) -> {
                    resumeMode = MODE_CANCELLABLE
                    this._state = state
                    dispatcher.dispatch(context,this)
                }

                else -> {
                    val eventLoop = ThreadLocalEventLoop.eventLoop

                    when {
                        // Another resume is already running inline on this thread, so this one is
                        // queued and run later by that loop's drain.
                        eventLoop.isUnconfinedLoopActive -> {
                            resumeMode = MODE_CANCELLABLE
                            this._state = state
                            eventLoop.dispatchUnconfined(this)
                        }

                        else -> {

                            eventLoop.incrementUseCount(unconfined = true)

                            try {
                                val job = context[Job]

                                // A Job that is no longer active turns the resume into a failure
                                // carrying the job's cancellation exception instead of result.
                                if (job != null && !job.isActive) {
                                    val cause = job.getCancellationException()
                                    cancelCompletedResult(state, cause)
                                    resumeWith(Result.failure(cause))
                                } else {

                                    // The resume runs with the continuation's thread context
                                    // elements installed, and they are restored afterwards.
                                    withContinuationContext(continuation, countOrElement) {
                                        continuation.resumeWith(result)
                                    }
                                }

                                // drain the events queued while resuming
                                while (true) {
                                    if (!eventLoop.processUnconfinedEvent()) break
                                }
                            } catch (ex: Throwable) {
                                // Any throwable escaping the inline resume or the drain goes to
                                // handleFatalException instead of propagating.
                                handleFatalException(ex, null)
                            } finally {
                                eventLoop.decrementUseCount(unconfined = true)
                            }
                        }
                    }


                }
            }
        }

        else -> resumeWith(result)
    }
}

internal fun DispatchedContinuation<Unit>.yieldUndispatched(): Boolean {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    return when {

        // Nothing is queued, so there is no other unconfined work to yield to.
        eventLoop.isUnconfinedQueueEmpty -> {
            return false
        }

        eventLoop.isUnconfinedLoopActive -> {
            _state = Unit
            resumeMode = MODE_CANCELLABLE
            eventLoop.dispatchUnconfined(this)
            true
        }

        else -> {
            // No loop is active: this continuation runs now and the queue is drained, returning
            // false, unlike the queued case, which returns true.
            eventLoop.incrementUseCount(unconfined = true)

            try {
                run()
                while (true) {
                    if (!eventLoop.processUnconfinedEvent()) break
                }
            } catch (ex: Throwable) {
                handleFatalException(ex, null)
            } finally {
                eventLoop.decrementUseCount(unconfined = true)
            }


            return false
        }
    }
}
