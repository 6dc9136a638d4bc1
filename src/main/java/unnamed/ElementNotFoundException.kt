package unnamed

import java.util.NoSuchElementException

/**
 * Exception that indicates that a requested element is not found.
 */
class ElementNotFoundException(message: String) : NoSuchElementException(message)
