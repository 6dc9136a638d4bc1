/*
 * Holds a fixed block of channel slots, each an element paired with an atomically updated state,
 * linked to neighbouring segments through the PointerSegment base. Send and receive code stores
 * elements with putElement and moves slot states forward with casState or getAndSetState. When a
 * waiter in a slot is cleaned up, onSlotCleaned marks the slot finished and drops its element; on
 * the send side it also hands the element to the channel's onUndeliveredElement hook.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    private val _channel: ChannelBase<E>?,
    pointers: Int
) :
    PointerSegment<ChannelSegment<E>>(id, prev, pointers) {
    // Each slot keeps its element at 2 * i and its state at 2 * i + 1
    private val states = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    /**
     * This throws if the segment was built with a null channel.
     */
    val channel: ChannelBase<E> get() = _channel!!

    override val segmentSize: Int get() = SEGMENT_SIZE

    override fun onSlotCleaned(i: Int, cause: Throwable?, context: CoroutineContext) {
        // i covers both sides of the slots: for example, SEGMENT_SIZE + 3 means the send side of
        // slot 3, and 3 means its receive side.
        val index = if (i >= SEGMENT_SIZE) {
            i - SEGMENT_SIZE
        } else {
            i
        }
        val isSendEnd = i >= SEGMENT_SIZE
        val elem = getElement(index)

        // The loop exits only on a successful CAS or a final state, and an interrupted state is
        // simply read again.
        while (true) {
            when (val state = getState(index)) {
                is ItemBindListener, is ReceiverWaiter -> {
                    // A waiter still in place becomes the opposite side's done marker; a failed
                    // CAS means another thread changed the state first, so the loop re-reads it.
                    if (casState(index, state, if (isSendEnd) DONE_RCV else DONE_SND)) {
                        clearElement(index)
                        completeSlot(index, !isSendEnd)

                        if (isSendEnd) {
                            channel.onUndeliveredElement?.call(elem, context)
                        }
                        return
                    } else continue
                }

                DONE_RCV, DONE_SND -> {
                    clearElement(index)

                    if (isSendEnd) {
                        channel.onUndeliveredElement?.call(elem, context)
                    }
                    return
                }

                INTERRUPTED_SND, INTERRUPTED_RCV -> continue

                // The slot holds nothing to release, so it is left unchanged.
                CHANNEL_CLOSED, BUFFER_END -> return

                POISONED -> return

                else -> error("unexpected state: $state")
            }
        }
    }

    /**
     * This is an unchecked cast, so a cleared slot returns null typed as E.
     */
    fun getElement(i: Int): E = states.get(i * 2) as E

    fun setElement(i: Int, o: Any?) {
        // lazySet is an ordered store that may become visible later than the volatile write
        // setState makes.
        states.lazySet(i * 2, o)
    }

    fun putElement(index: Int, element: E) {
        setElement(index, element)
    }

    fun getState(i: Int): Any? = states.get(i * 2 + 1)

    fun setState(index: Int, value: Any?) {
        states[index * 2 + 1] = value
    }

    fun casState(index: Int, from: Any?, to: Any?): Boolean = states.compareAndSet(index * 2 + 1, from, to)

    fun getAndSetState(index: Int, update: Any?) = states.getAndSet(index * 2 + 1, update)

    fun clearElement(index: Int) {
        setElement(index, null)
    }

    fun completeSlot(i: Int, wasRead: Boolean) {
        if (wasRead) {
            // Only the receive side notifies the channel, passing the slot's overall number; every
            // call then goes on to incrementPointers.
            val id = segmentId * SEGMENT_SIZE + i
            channel.onSegmentCleaned(id)
        }
        incrementPointers()
    }

    /**
     * The element is read before the slot is cleared, so the caller gets it while the segment
     * drops its reference.
     */
    fun getAndClearElement(index: Int): E {
        val element = getElement(index)
        clearElement(index)
        return element
    }
}
