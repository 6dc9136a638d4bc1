/*
 * Maps an empty string to a fixed non-empty marker and leaves other strings unchanged.
 */
package unnamed

internal object EmptyStringMapper : (String) -> CharSequence {
    override fun invoke(it: String) = if (it.isEmpty()) "%02%03" else it
}
