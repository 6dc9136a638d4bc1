/*
 * Forwards image-load events to a RefreshableView target. It either calls the target directly or
 * runs the cache policy's load between eventListener start and end calls. When referenceCounter is
 * not EmptyBitmapCache, each event is also wrapped in bitmap bookkeeping. The new bitmap is
 * retained first, then the target is notified. Finally setBitmap swaps the bitmap recorded for the
 * view and evicts the one it replaced. With EmptyBitmapCache that bookkeeping is skipped entirely.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class PoolableBitmapTarget(
    override val target: RefreshableView<*>,
    private val referenceCounter: BitmapCache,
    private val eventListener: EventListener,
    logger: LogSink?
) : ImageLoadCallback() {

    /**
     * Asks the RequestManager for the target's view to replace the bitmap recorded for this
     * callback, and evicts whatever previous bitmap it returns from referenceCounter.
     */
    private fun setBitmap(bitmap: Bitmap?) {
        val old = RequestManager.get(target.view)
            .replaceBitmap(this, bitmap)
        if (old != null) {
            referenceCounter.evict(old)
        }
    }

    /**
     * A null bitmap is ignored, so callers can pass null to retain nothing.
     */
    private fun retainBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            referenceCounter.put(bitmap, false)
        }
    }

    override fun onStart() {
        if (referenceCounter is EmptyBitmapCache) {
            target.refresh()
        } else {
            // Passing null retains nothing and then clears the recorded bitmap, evicting the
            // previous one.
            retainBitmap(null)
            target.refresh()
            setBitmap(null)
        }
    }

    override suspend fun onSuccess(result: ErrorResult) {
        val target = target
        val cachePolicy = result.request.memoryCachePolicy
        if (referenceCounter is EmptyBitmapCache) {
            // A disabled memory cache policy clears the target directly. A DrawableView2 target
            // gets cachePolicy.load between eventListener start and end calls. Any other target
            // has its request lifecycle cancelled before being cleared.
            if (cachePolicy == CachePolicy.DISABLED) {
                target.onLoadCleared(result.drawable)
            } else if (target is DrawableView2) {
                eventListener.onStart(result.request)
                cachePolicy.load(target, result)
                eventListener.onEnd(result.request)
            } else {
                result.request.lifecycle.cancel()
                target.onLoadCleared(result.drawable)
            }
        } else {
            retainBitmap(null)
            if (cachePolicy == CachePolicy.DISABLED) {
                target.onLoadCleared(result.drawable)
            } else if (target is DrawableView2) {
                eventListener.onStart(result.request)
                cachePolicy.load(target, result)
                eventListener.onEnd(result.request)
            } else {
                result.request.lifecycle.cancel()
                target.onLoadCleared(result.drawable)
            }
            // No bitmap is recorded after this event, so the view's previous bitmap is evicted.
            setBitmap(null)
        }
    }

    override fun onImageReady(drawable: Drawable?, usedMemoryCache: Bitmap?) {
        if (referenceCounter is EmptyBitmapCache) {
            target.onLoadFailed(drawable)
        } else {
            // The given bitmap is retained before the target sees the drawable and recorded
            // afterwards, so it is counted before the old one is evicted.
            retainBitmap(usedMemoryCache)
            target.onLoadFailed(drawable)
            setBitmap(usedMemoryCache)
        }
    }

    override suspend fun onError(result: SuccessResult) {
        val cachePolicy = result.request.memoryCachePolicy
        // A bitmap is found only when the drawable is a BitmapDrawable; otherwise null is used, so
        // nothing is retained and the recorded bitmap is cleared.
        val usedMemoryCache = (result.drawable as? BitmapDrawable)?.bitmap
        if (referenceCounter is EmptyBitmapCache) {
            if (cachePolicy == CachePolicy.DISABLED) {
                target.onLoadStarted(result.drawable)
            } else if (target is DrawableView2) {
                eventListener.onStart(result.request)
                cachePolicy.load(target, result)
                eventListener.onEnd(result.request)
            } else {
                result.request.lifecycle.cancel()
                target.onLoadStarted(result.drawable)
            }
        } else {
            // Same branch order as in onSuccess, except that the target's onLoadStarted is called
            // instead of onLoadCleared.
            retainBitmap(usedMemoryCache)
            if (cachePolicy == CachePolicy.DISABLED) {
                target.onLoadStarted(result.drawable)
            } else if (target is DrawableView2) {
                eventListener.onStart(result.request)
                cachePolicy.load(target, result)
                eventListener.onEnd(result.request)
            } else {
                result.request.lifecycle.cancel()
                target.onLoadStarted(result.drawable)
            }
            setBitmap(usedMemoryCache)
        }
    }
}
