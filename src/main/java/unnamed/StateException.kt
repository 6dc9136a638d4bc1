/*
 * Defines an IllegalStateException subclass that takes only a message and no cause.
 */
package unnamed

class StateException(message: String) : IllegalStateException(message)
