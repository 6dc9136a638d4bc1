/*
 * Holds an artificial stack frame and two class names, each resolved inside runCatching with a
 * literal fallback, while recoverStackTrace gives back its argument as is.
 */
package unnamed

private val artificialFrame: StackTraceElement = ArtificialFrame().toStackTraceElement()

private val baseContinuationClassName = runCatching {
    BaseContinuation::class.java.canonicalName
}.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

/**
 * If the class lookup throws, the fixed fallback name is used.
 */
private val stackTraceRecoveryClassName = runCatching {
    Class.forName("unnamed.CoroutineDebugKt").canonicalName
}.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

// Returns the exception unchanged.
internal fun <E : Throwable> recoverStackTrace(exception: E): E {
    return exception
}
