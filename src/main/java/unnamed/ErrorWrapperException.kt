package unnamed

/**
 * Used to wrap exception with different error message.
 */
internal class ErrorWrapperException(message: String?, cause: Throwable?): RuntimeException(message, cause)
