/*
 * Exception type extending BaseException, created with or without a message.
 */
package unnamed

class AppException : BaseException {
    constructor() : super()
    constructor(message: String) : super(message)
    companion object {
        const val serialVersionUID = 1L
    }
}
