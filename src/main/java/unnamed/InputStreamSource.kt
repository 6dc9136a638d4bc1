/*
 * Adapts a blocking InputStream to Source. Each call checks the timeout, then reads at most the
 * free space of the sink's tail segment. On end of stream it returns -1 and releases a tail
 * segment that it allocated but did not fill.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class InputStreamSource(
  val input: InputStream,
  val timeout: Timeout
) : Source {

  override fun read(sink: Buffer, byteCount: Long): Long {
    if (byteCount == 0L) return 0L
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }

    try {
      timeout.throwIfReached()
      val tail = sink.writableSegment(1)
      // The read is capped at the room left in the 8192-byte segment array. For example, with
      // tail.limit 8000 and byteCount 1000, at most 192 bytes are read.
      val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      if (bytesRead == -1) {
        if (tail.pos == tail.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        return -1
      }
      tail.limit += bytesRead
      sink.size += bytesRead
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      if (isAndroidGetsocknameError(e)) throw IOException(e)
      throw e
    }
  }

  override fun close() = input.close()

  override fun timeout() = timeout

  override fun toString() = "source($input)"
}
