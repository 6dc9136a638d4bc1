package unnamed

import java.util.concurrent.atomic.AtomicReference

internal object SegmentPool {

    //Maximum number of bytes to keep in each bucket.
    val maxSize: Int = 64 * 1024

    //Marker that locks a bucket while a segment is being taken from it.
    private val emptySegment = Segment(ByteArray(0), pos = 0, limit = 0, shared = false, owner = false)
    //Singly-linked list of segments.
    private val buckets: Array<AtomicReference<Segment?>>

    //The number of hash buckets.
    val hashBuckets: Int
    init {
        // Rounds down to a power of two so pool() can mask the thread id. For example, 4
        // processors give 7, which yields 4 buckets.
        hashBuckets = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
        buckets = Array(hashBuckets) { AtomicReference<Segment?>() }
    }

    /**
     * @return The bucket used by the current thread.
     */
    private fun pool(): AtomicReference<Segment?> {
        // Get a value that changes for each thread, 0 <= x < hashBuckets.
        val hashBucket = (Thread.currentThread().id and (hashBuckets - 1L)).toInt()
        return buckets[hashBucket]
    }

    //Retrieve a recycled segment. This will be a segment with size zero.
    @JvmStatic
    fun take(): Segment {
        val bucket = pool()

        // Swapping in the marker locks the bucket until this thread stores a new head.
        val first = bucket.getAndSet(emptySegment)

        when {
            first === emptySegment -> {
                // We didn't acquire a pooled segment.
                return Segment()
            }
            first == null -> {
                // The bucket is empty; release the lock.
                bucket.set(null)
                return Segment()
            }
            else -> {
                // We acquired a pooled segment.
                bucket.set(first.next)
                // Detached so the returned segment does not keep the rest of the bucket reachable.
                first.next = null
                // Clears the bucket byte total this segment held while it was the head.
                first.limit = 0
                return first
            }
        }
    }

    //Adds a segment that is no longer in use to the pool
    @JvmStatic
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null) { "Failed requirement." }

        if (segment.shared) return // This segment cannot be recycled.

        val bucket = pool()

        val oldNext = bucket.get()
        if (oldNext === emptySegment) {
            // The bucket is locked by another thread.
            return
        }

        //An empty bucket holds no bytes
        val oldLimit = oldNext?.limit ?: 0

        // At 8192 bytes per segment, 64 KiB caps a bucket at eight segments.
        if (oldLimit >= maxSize) {
            // Pool is maxed out. Don't recycle this segment.
            return
        }

        segment.next = oldNext
        segment.pos = 0
        // The head's limit holds the bucket's total pooled bytes.
        segment.limit = oldLimit + 8192

        // If another thread changed the bucket since the read, the segment is dropped rather than
        // retried.
        if (!bucket.compareAndSet(oldNext, segment)) {
            segment.next = null
        }
    }

}
