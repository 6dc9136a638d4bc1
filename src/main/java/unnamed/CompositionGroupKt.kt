/*
 * Gives every CompositionGroup an identityKey that is always null.
 */
package unnamed

import androidx.compose.runtime.tooling.CompositionGroup

val CompositionGroup.identityKey: Any? get() = null
