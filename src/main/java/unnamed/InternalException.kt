/*
 * Open unchecked exception built from a message, with an optional cause.
 */
package unnamed

internal open class InternalException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
