/*
 * Exposes a view and its optional icon alongside image-load callbacks.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View

interface DrawableView : ImageLoadCallbacks {
    val view: View
    val icon: Drawable?
}
