/*
 * Gives dispose and reset entry points for an Applier; both delegate to helpers that currently do
 * nothing.
 */
package unnamed

import androidx.compose.runtime.Applier

object ApplierUtils {

    fun disposeNode(node: Applier<*>) {
        // No-op
    }

    fun resetNode(node: Applier<*>) {
        // No-op
    }

    fun dispose(node: Applier<*>) {
        disposeNode(node)
    }

    fun reset(node: Applier<*>) {
        resetNode(node)
    }
}
