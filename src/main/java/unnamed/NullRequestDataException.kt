package unnamed

/**
 * Thrown when a request's data is null.
 */
class NullRequestDataException : RuntimeException("The request's data is null.")
