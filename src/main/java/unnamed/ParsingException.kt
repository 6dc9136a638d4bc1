/*
 * An IOException that carries only a message, so any handler for IOException also catches it.
 */
package unnamed

import java.io.IOException

class ParsingException(message: String) : IOException(message)
