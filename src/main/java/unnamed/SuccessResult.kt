/*
 * ImageResult data class holding a drawable, its request and result metadata.
 */
package unnamed

import android.graphics.drawable.Drawable

data class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val metadata: ImageResult.ImageResultMetadata
) : ImageResult()
