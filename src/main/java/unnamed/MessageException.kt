/*
 * An exception carrying only a message, with a fixed serialization version.
 */
package unnamed

class MessageException(message: String) : BaseException(message) {
    companion object {
        const val serialVersionUID: Long = 1L
    }
}
