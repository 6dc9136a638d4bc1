/*
 * A coroutine that also serves as a Channel2 by passing iteration, send, receive, offer, close and
 * close-handler calls straight to delegate. This lets one object act as both the running job and
 * its channel. Cancelling it cancels the delegate channel first and then the coroutine, using one
 * exception for both.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine that forwards every channel operation to [delegate].
 */
open class ChannelWrapper<E : Any>(
	parentContext: CoroutineContext,
	val delegate: Channel2<E>,
	initParentJob: Boolean,
	active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob = initParentJob, active = active), Channel2<E> {
	override fun iterator(): AsyncIterator<E> = delegate.iterator()
	override val isClosedForSend: Boolean get() = delegate.isClosedForSend
	override val onReceiveOrClosed: Query<ValueOrClosed<E>> get() = delegate.onReceiveOrClosed
	override suspend fun receiveOrClosed(): ValueOrClosed<E> = delegate.receiveOrClosed()
	override suspend fun receive(): E = delegate.receive()
	override suspend fun send(element: E) = delegate.send(element)
	override fun offer(element: E): Boolean = delegate.offer(element)
	override fun sendWithoutSelect(element: E): Any = delegate.sendWithoutSelect(element)
	override fun tryReceive(): Any = delegate.tryReceive()

	override fun close(cause: Throwable?): Boolean = delegate.close(cause)
	override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) {
		delegate.invokeOnClose(handler)
	}

	final override fun cancel(cause: CancellationException?) {
		// No exception is created when the coroutine is already cancelled
		if (isCancelled) return
		// A null cause becomes a JobCancellationException that refers to this coroutine, so
		// cancelInternal always gets a non-null cause.
		cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
	}

	override fun cancelInternal(cause: Throwable) {
		val exception = cause.toCancellationException()
		// Both the channel and the coroutine are cancelled with the same converted exception, and
		// the delegate is cancelled first.
		delegate.cancel(exception)
		cancelCoroutine(exception)
	}
}
