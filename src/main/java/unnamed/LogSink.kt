/*
 * Logging destination that exposes a level and receives a tag, priority, message and optional
 * throwable.
 */
package unnamed

interface LogSink {
    val level: Int
    fun log(tag: String, priority: Int, message: String, throwable: Throwable?)
}
