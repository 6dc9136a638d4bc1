/*
 * Declares a sink that writes byteCount bytes from an okio Buffer; write, flush and close may
 * throw IOException, and timeout exposes its Timeout.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

interface DataSink : Closeable, Flushable {

    @Throws(IOException::class)
    override fun close()
    @Throws(IOException::class)
    override fun flush()
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)
    fun timeout(): Timeout
}
