/*
 * Main-thread callbacks for an image load starting, failing or being cleared, each given an
 * optional drawable.
 */
package unnamed

import android.graphics.drawable.Drawable

import androidx.annotation.MainThread

interface ImageLoadCallbacks {

    @MainThread
    fun onLoadStarted(placeholder: Drawable?)

    @MainThread
    fun onLoadFailed(errorDrawable: Drawable?)

    @MainThread
    fun onLoadCleared(placeholder: Drawable?)
}
