/*
 * Saves a ToolbarScrollState into a Bundle as the toolbar's offset value and offsetY, and rebuilds
 * the state from those two ints for Compose restoration.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class ToolbarStateSaver : Saver<ToolbarScrollState, Bundle> {

    override fun SaverScope.save(value: ToolbarScrollState): Bundle =
        Bundle().apply {
            putInt("height", value.toolbarState.getOffsetValue())
            putInt("offsetY", value.offsetY)
        }

    /**
     * Missing keys restore as an Int.MAX_VALUE height and a zero offset.
     */
    override fun restore(value: Bundle): ToolbarScrollState =
        ToolbarScrollState(
            CollapsingToolbarState(value.getInt("height", Int.MAX_VALUE)),
            value.getInt("offsetY", 0)
        )

}
