/*
 * Builds a marker stack frame named "_COROUTINE.<name>" with method "_", taking the file and line
 * from a throwable's top frame.
 */
package unnamed

internal val COROUTINE_SUFFIX = "_COROUTINE"

internal fun getCoroutineStackTraceElement(e: Throwable, methodName: String): StackTraceElement =
    e.createCoroutineStackTraceElement(methodName)

internal fun Throwable.createCoroutineStackTraceElement(name: String): StackTraceElement {
    // Requires a non-empty stack trace.
    val stackTraceElement = stackTrace[0]
    return StackTraceElement("$COROUTINE_SUFFIX.$name", "_",
        stackTraceElement.fileName, stackTraceElement.lineNumber)
}
