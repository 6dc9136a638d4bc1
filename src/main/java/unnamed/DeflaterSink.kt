package unnamed

import java.io.IOException
import java.util.zip.Deflater
import okio.Sink
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

class DeflaterSink(
        private val sink: BufferedSink,
        private val deflater: Deflater
) : Sink {
    private var closed = false

    /** Deflates into the sink's buffer until the deflater needs more input; [syncFlush] also flushes pending output. */
    @IgnoreJRERequirement
    @Throws(IOException::class)
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer
        while (true) {
            // Ensures a tail segment with room for at least one byte, so the deflater always has
            // space to write into.
            val s = buffer.writableSegment(1)

            val deflated: Int
            if (syncFlush) {
                deflated = deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit, Deflater.SYNC_FLUSH)
            } else {
                deflated = deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit)
            }

            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    fun finishDeflate() {
        deflater.finish()
        deflate(false)
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            finishDeflate()
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set even when a step failed, so a second close is a no-op.
        closed = true

        // Only the first failure is rethrown; later ones are dropped.
        if (thrown != null) throw thrown
    }

    @Throws(IOException::class)
    override fun flush() {
        // The sync flush pushes pending compressed bytes into the sink before the sink itself
        // flushes.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        ByteArrays.checkBounds(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head!!
            // One head segment at a time. For example, with 10000 remaining and 8192 readable
            // bytes in the head, 8192 are deflated this pass.
            val toDeflate = Math.min(remaining, (head.limit - head.pos).toLong()).toInt()
            // The deflater reads straight from the head segment's array. The segment is recycled
            // only after deflate(false) has drained this input.
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark those bytes as read.
            source.size -= toDeflate.toLong()
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            remaining -= toDeflate.toLong()
        }
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }
}
