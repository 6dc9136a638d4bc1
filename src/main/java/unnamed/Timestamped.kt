/*
 * Base type for objects that carry a timestamp kept as an unparsed string.
 */
package unnamed

abstract class Timestamped(val timestamp: String)
