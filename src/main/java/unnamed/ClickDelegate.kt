/*
 * Wraps a no-argument callback as a function object that forwards each invocation to it.
 */
package unnamed

internal class ClickDelegate(private val onItemSelected: () -> Unit) : () -> Unit {
    override fun invoke() {
        onItemSelected()
    }
}
