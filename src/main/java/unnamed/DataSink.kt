package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface DataSink : Closeable, Flushable {

    @Throws(IOException::class)
    override fun close()
    @Throws(IOException::class)
    override fun flush()
    @Throws(IOException::class)
    fun write(source: DataBuffer, byteCount: Long)
    fun timeout(): IoTimeout
}
