/*
 * Pairs a label text with a navigation action and optional callbacks.
 */
package unnamed

class ActionSpec(
    val text: String,
    val action: NavigationAction,
    val onAction: (() -> Unit)? = null,
    var actionListener: (() -> Unit)? = null
)
