/*
 * Exception type that only passes a message up to BaseApiException.
 */
package unnamed

class ApiException2 : BaseApiException {
    companion object {
        const val serialVersionUID: Long = 1
    }

    constructor(message: String?) : super(message)
}
