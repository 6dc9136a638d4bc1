package unnamed

import java.io.IOException

/**
 * Writes data to an [InputWriter].
 */
interface DataWriter {
    /**
     * Implementations may throw IOException, which callers must handle.
     */
    @Throws(IOException::class)
    fun writeTo(writer: InputWriter)
}
