package unnamed

import java.io.IOException
import okio.Buffer
import okio.Sink

/**
 * A [Sink] which forwards all its method calls to another sink. Subclasses can override selected
 * methods to adjust the behavior.
 */
abstract class ForwardingSink(val delegate: Sink) : Sink {
    @Throws(IOException::class)
    override fun write(
        source: Buffer,
        byteCount: Long,
    ) = delegate.write(source, byteCount)

    @Throws(IOException::class)
    override fun flush() = delegate.flush()

    override fun timeout() = delegate.timeout()

    @Throws(IOException::class)
    override fun close() = delegate.close()

    /**
     * Gives the concrete subclass name with the delegate, e.g. Foo(S) for subclass Foo wrapping S.
     */
    override fun toString() = "${javaClass.simpleName}($delegate)"
}
