/*
 * Optional hooks for an image load's start, error, success and readiness. Each has an empty
 * default, so subclasses override only the ones they need.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import coil.request.ErrorResult
import coil.request.SuccessResult

/**
 * Hooks of an image load; every hook does nothing unless overridden.
 */
abstract class ImageLoadCallback {
    @MainThread
    open fun onStart() {
    }

    @MainThread
    open suspend fun onError(result: ErrorResult?) {}

    @MainThread
    open suspend fun onSuccess(result: SuccessResult?) {}

    /**
     * The default null means no memory key is supplied.
     */
    open fun getMemoryKey(): ImageLoadCallbacks? = null

    @MainThread
    open fun onImageReady(drawable: Drawable?, bitmap: Bitmap?) {
    }
}
