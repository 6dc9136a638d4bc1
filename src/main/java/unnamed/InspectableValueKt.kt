/*
 * Adds inspector properties to InspectableValue; name and value always return null.
 */
package unnamed

import androidx.compose.ui.platform.InspectableValue

val InspectableValue.inspectableName: String? get() = null

val InspectableValue.inspectableValue: Any? get() = null

val InspectableValue.inspectableInfo get() = xg5.e()
