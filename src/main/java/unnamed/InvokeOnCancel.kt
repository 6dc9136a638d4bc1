package unnamed

/**
 * [CancelHandler] that forwards the cancellation cause to [handler].
 */
internal class InvokeOnCancel(
	private val handler: (Throwable?) -> Unit
) : CancelHandler() {
	/**
	 * cause may be null, and it is passed through unchanged.
	 */
	override fun invoke(cause: Throwable?) = handler.invoke(cause)
	override fun toString() = "InvokeOnCancel[${handler.classSimpleName}@${hexAddress}]"
}
