/*
 * Closes a nullable resource, given the exception that ended its use, if any.
 */
package unnamed

import java.io.Closeable

public fun Closeable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                // A close error is recorded on cause instead of thrown.
                cause.addSuppressed(closeException)
            }
    }
}
