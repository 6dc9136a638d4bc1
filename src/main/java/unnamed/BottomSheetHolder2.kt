/*
 * Holds the ModalBottomSheetState of a Compose bottom sheet so it can be passed around as one
 * object.
 */
package unnamed

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BottomSheetHolder2(
        val sheetState: ModalBottomSheetState,
)
