package unnamed

// Rethrows the throwable without a checked-exception declaration; the return type lets callers write `throw rethrow(e)`.
fun rethrow(e: Throwable): RuntimeException {
    throw e
}

/**
 * Compares canonical names up the superclass chain, so subclasses also match without referencing
 * the class itself.
 */
fun Throwable.isProcessCanceledException(): Boolean {
    val canonicalNames = "com.intellij.openapi.progress.ProcessCanceledException"
    var clazz: Class<*>? = javaClass
    do {
        if (clazz?.canonicalName == canonicalNames)
            return true
        clazz = clazz?.superclass
    } while (clazz != null)

    return false
}
