/*
 * Adds a suppressed exception unless it is the throwable itself, and renders a throwable's full
 * printed stack trace into a string.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        PlatformImplementations.addSuppressed(this, exception)
    }
}

internal fun Throwable.stackTraceToString(): String {
    val result = StringWriter()
    val printWriter = PrintWriter(result)
    printStackTrace(printWriter)
    printWriter.flush()
    return result.toString()
}
