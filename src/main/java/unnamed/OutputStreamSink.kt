/*
 * Writes okio-style buffer segments to a java.io.OutputStream, checking the timeout before each
 * segment. Each consumed segment is popped and recycled, so the source buffer shrinks as data goes
 * out.
 */
package unnamed

import java.io.OutputStream

class OutputStreamSink(
  val out: OutputStream,
  val timeout: Timeout
) : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    checkBounds(source.size, 0, byteCount)
    var byteCount = byteCount
    while (byteCount > 0L) {
      timeout.throwIfReached()

      val head = source.head!!
      // Copies at most the rest of the head segment, so 10 bytes requested from a segment holding
      // 4 writes 4 bytes and loops again.
      val toCopy = minOf(byteCount, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      byteCount -= toCopy
      source.size -= toCopy

      // A fully read segment is unlinked from the buffer and returned to the pool.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() {
    out.flush()
  }

  override fun close() {
    out.close()
  }

  override fun timeout() = timeout

  override fun toString() = "sink($out)"
}
