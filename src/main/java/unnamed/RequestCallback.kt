/*
 * Callback for a request that reports typed string messages, an error or completion.
 */
package unnamed

interface RequestCallback {
    fun onMessage(messageType: String, messageBody: String)
    fun onError(throwable: Throwable)
    fun onComplete()
}
