package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/**
 * Segment with pointer counting support.
 */
abstract class PointerSegment<S : PointerSegment<S>>(id: Long, prev: S?, pointers: Int) : LinkedListNode<S>(prev), PendingMarker {

    /**
     * Id of this segment.
     */
    @JvmField
    val id: Long = id

    // Bits below POINTERS_SHIFT count the cleaned slots, the bits above count the pointers.
    @Volatile
    private var cleanedAndPointers: Int = pointers shl POINTERS_SHIFT

    /**
     * Number of slots in this segment.
     */
    abstract fun segmentSize(): Int

    /**
     * Equal to segmentSize() only when every slot is cleaned and the pointer bits are zero. With
     * segmentSize 32 and one pointer the value stays at 65536 + 32, so the segment is not removed.
     * The tail is never reported as removed.
     */
    override val isRemoved: Boolean get() = cleanedAndPointersUpdater.get(this) == segmentSize() && !isTail()

    abstract fun onSlotCleaned(index: Int, cause: Throwable?, context: CoroutineContext)

    /**
     * Tries to add one more pointer to this segment. Returns `true` on success and `false` if
     * the segment is already removed.
     */
    fun tryIncrementPointers(): Boolean {
        // Retries the compare-and-set until it wins or sees the segment removed. A removed segment
        // never gains pointers again.
        while (true) {
            // Read the current value
            val cur = cleanedAndPointersUpdater.get(this)
            // Should the segment be removed?
            if (cur == segmentSize() && !isTail())
                return false
            // Increment pointers
            if (cleanedAndPointersUpdater.compareAndSet(this, cur, cur + ONE_PTR))
                return true
        }
    }

    /**
     * Counts one more cleaned slot and removes this segment once all of its slots
     * are cleaned and no pointers remain.
     */
    fun incrementPointers() {
        // Adds 1 to the cleaned bits; segmentSize() must stay below 65536, or the cleaned count
        // would spill into the pointer bits.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == segmentSize())
            remove()
    }

    /**
     * Removes pointer from the segment, returning `true` if this segment
     * becomes removed and should thus be removed physically.
     */
    fun decrementPointers(): Boolean =
        cleanedAndPointersUpdater.addAndGet(this, -ONE_PTR) == segmentSize() && !isTail()

    /**
     * Packs both counters into one Int so each check and update is a single atomic step. For
     * example, two pointers and three cleaned slots give 2 * 65536 + 3 = 131075.
     */
    companion object {
        /**
         * Shift of the pointer count within [cleanedAndPointers].
         */
        const val POINTERS_SHIFT = 16

        /**
         * Value to add to [cleanedAndPointers] in order to add one pointer.
         */
        const val ONE_PTR = 1 shl POINTERS_SHIFT

        @JvmField
        val cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerSegment::class.java,
            "cleanedAndPointers")
    }
}
