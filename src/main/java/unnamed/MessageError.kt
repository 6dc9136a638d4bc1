/*
 * A message-only Error; because it is not an Exception, catch (e: Exception) blocks do not catch
 * it.
 */
package unnamed

class MessageError(message: String) : Error(message)
