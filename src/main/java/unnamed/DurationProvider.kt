/*
 * Subclasses supply a length of time in milliseconds.
 */
package unnamed

abstract class DurationProvider {
    abstract fun getDurationMillis(): Long
}
