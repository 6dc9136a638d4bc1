/*
 * Exposes a BufferedReader's lines as a sequence; each iterator reads one line ahead in hasNext
 * and next hands it over, so all iterators share the reader's position.
 */
package unnamed

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineReaderIterable(private val reader: BufferedReader) : Sequence<String> {

    override operator fun iterator(): Iterator<String> {
        return LineIterator()
    }

    private inner class LineIterator : Iterator<String> {
        private var nextLine: String? = null
        private var done = false
        override operator fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val line = nextLine
            nextLine = null
            return line!!
        }

        override fun hasNext(): Boolean {
            // Reads only when no line is buffered, so repeated hasNext calls don't skip lines;
            // done stops further reads after end of stream.
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                if (nextLine == null) {
                    done = true
                }
            }
            return nextLine != null
        }

    }
}
