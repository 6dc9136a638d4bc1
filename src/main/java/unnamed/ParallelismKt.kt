/*
 * Throws IllegalArgumentException for any parallelism level below one.
 */
package unnamed

internal fun Int.requirePositiveParallelism() {
    require(this >= 1) { "Expected positive parallelism level, but got $this" }
}
