/*
 * Gives TextToolbar.showMenu callers a way to pass only the callbacks they need, since every
 * callback defaults to null.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar

fun TextToolbar.showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)? = null,
        onPasteRequested: (() -> Unit)? = null,
        onCutRequested: (() -> Unit)? = null,
        onSelectAllRequested: (() -> Unit)? = null,
) {
  // Member functions win over extensions in Kotlin, so this call goes to TextToolbar's own
  // showMenu with the same arguments.
  showMenu(
          rect = rect,
          onCopyRequested = onCopyRequested,
          onPasteRequested = onPasteRequested,
          onCutRequested = onCutRequested,
          onSelectAllRequested = onSelectAllRequested,
  )
}
