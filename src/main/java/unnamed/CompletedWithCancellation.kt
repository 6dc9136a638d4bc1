/*
 * Pairs a result with its cancellation handler and gives the pair value equality, so two instances
 * are equal only when both the result and the handler compare equal.
 */
package unnamed

/**
 * Holds a [result] together with the [onCancellation] handler installed for it.
 */
class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
) {
    override fun equals(other: Any?): Boolean =
        other is CompletedWithCancellation &&
        result == other.result &&
        onCancellation == other.onCancellation

    /**
     * A null result contributes 0, which is then combined with the handler's hash in the usual
     * multiply-by-31 way.
     */
    override fun hashCode(): Int =
        (if (result != null) result.hashCode() else 0) * 31 + onCancellation.hashCode()

    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
