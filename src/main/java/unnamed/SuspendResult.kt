/*
 * Three constants naming a suspension outcome, with no data attached.
 */
package unnamed

enum class SuspendResult {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
