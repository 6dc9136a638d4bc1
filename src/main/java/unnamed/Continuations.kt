/*
 * Provides a single shared zero-length continuation array, exposed as a plain JVM field.
 */
package unnamed

import kotlin.coroutines.Continuation

internal object Continuations {

    /**
     * Empty array of continuations.
     */
    @JvmField
    internal val EMPTY_CONTINUATIONS = arrayOf<Continuation<Unit>>()
}
