/*
 * Builds iterators from a suspending block whose coroutine is created but not started. channelFlow
 * returns a collection in which each iterator() call runs flow again, with a fresh iterator and a
 * fresh coroutine.
 */
package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

fun <T> flow(block: suspend SuspendingSequenceScope<T>.() -> Unit): Iterator<T> {
    return SequenceBuilderIterator<T>().apply {
        // set up the initial step
        nextStep = block.createCoroutineUnintercepted(this, this)
    }
}

fun <T> channelFlow(block: suspend SuspendingSequenceScope<T>.() -> Unit): ItemCollection<T> {
    return object : ItemCollection<T> {
        override fun iterator(): Iterator<T> = flow(block)
    }
}
