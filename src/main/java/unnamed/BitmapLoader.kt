/*
 * Decodes an image Uri into a bitmap, using size limits taken from the display metrics, then
 * applies its EXIF rotation and flips and hands a Result to a crop view. start() launches the work
 * on primaryDispatcher and keeps its Job so cancel() can stop it. onPostExecute switches to
 * schedulerSource to deliver the Result, or recycles the bitmap when nobody can take it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BitmapLoader(private val context: Context,
                            cropImageView: CropImageView,
                            val uri: Uri
) : CoroutineScope {

    /**
     * Held weakly so a pending load does not keep a discarded view alive; a cleared reference
     * makes onPostExecute recycle the bitmap.
     */
    private val cropImageViewRef = WeakReference(cropImageView)

    private val maxWidth: Int
    private val maxHeight: Int

    init {
        var width: Double = cropImageView.resources.displayMetrics.widthPixels.toDouble()
        var height: Double = cropImageView.resources.displayMetrics.heightPixels.toDouble()

        // Display pixels are divided by density only when it exceeds 1: for 1080x1920 at density
        // 3.0 the limits become 360x640, while at density 1 or less the raw pixel counts stay.
        val scale = 1.0 / cropImageView.resources.displayMetrics.density

        if (cropImageView.resources.displayMetrics.density > 1) {
            width *= scale
            height *= scale
        }
        maxWidth = width.toInt()
        maxHeight = height.toInt()
    }

    /**
     * Replaced by the launched job in start(), so cancel() after start() stops that load;
     * coroutineContext reads this field on each access.
     */
    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = DispatcherProvider.schedulerSource + job

    fun cancel() {
        job.cancel()
    }

    private suspend fun onPostExecute(result: Result) = withContext(DispatcherProvider.schedulerSource) {
        var completeCalled = false
        // Delivery happens only while the coroutine is still active and the view still exists;
        // otherwise a decoded bitmap is recycled at once.
        if (isActive) {
            val cropImageView = cropImageViewRef.get()
            if (cropImageView != null) {
                completeCalled = true
                cropImageView.l(result)
            }
        }

        if (!completeCalled && result.bitmap != null) {
            // fast release of unused bitmap
            result.bitmap.recycle()
        }
    }

    fun start() {
        job = launch(DispatcherProvider.primaryDispatcher) {

            try {
                if (!isActive) {
                    return@launch
                }

                val decodeResult = BitmapDecoder.decodeSampled(context, uri, maxWidth, maxHeight)

                // Checked again after decoding, so a cancel during the decode skips rotation and
                // delivery.
                if (!isActive) {
                    return@launch
                }

                val rotateResult = BitmapDecoder.applyExif(decodeResult.bitmap, context, uri)
                onPostExecute(
                        Result(
                                uri = uri,
                                bitmap = rotateResult.bitmap,
                                loadSampleSize = decodeResult.sampleSize,
                                degreesRotated = rotateResult.degreesRotated,
                                flipHorizontally = rotateResult.flipHorizontally,
                                flipVertically = rotateResult.flipVertically,
                                error = null
                        )
                )

            } catch (e: Exception) {
                // An exception in decoding, rotation or delivery yields a Result with no bitmap,
                // zero sample size and rotation, no flips, and the exception.
                onPostExecute(Result(uri, null, 0, 0, false, false, e))
            }

        }
    }

    data class Result(val uri: Uri,
                      val bitmap: Bitmap?,
                      val loadSampleSize: Int,
                      val degreesRotated: Int,
                      val flipHorizontally: Boolean,
                      val flipVertically: Boolean,
                      val error: Exception?)
}
