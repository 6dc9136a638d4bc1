/*
 * Parent-data modifier that releases any PreviousParentData it receives and returns an empty
 * ParentDataResult.
 */
package unnamed

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

private class CustomParentDataModifier : ParentDataModifier {
	override fun Density.modifyParentData(parentData: Any?): Any? {
		(parentData as? PreviousParentData)?.release()
		return ParentDataResult(null)
	}
}
