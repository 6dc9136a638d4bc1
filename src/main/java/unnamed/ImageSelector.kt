/*
 * Picks one of an ImageModel's URLs by screen density. Denser screens prefer larger images and
 * fall back to smaller ones, an empty URL counts as missing, and the result is null when no usable
 * URL remains.
 */
package unnamed

import android.content.Context

class ImageSelector(private val context: Context) {

    fun selectImage(images: ImageModel?): String? {
        images ?: return null

        val density = context.resources.displayMetrics.density
        return when {
            density >= 3 -> {
                when {
                    images.largeImageUrl.isNotEmpty() -> images.largeImageUrl
                    images.mediumImageUrl.isNotEmpty() -> images.mediumImageUrl
                    images.smallImageUrl.isNotEmpty() -> images.smallImageUrl
                    else -> null
                }
            }
            // A density of exactly 3 is already taken above, so this branch covers 2 up to just
            // below 3; for example, 2.5 gives the medium URL.
            density in 2.0..3.0 -> {
                when {
                    images.mediumImageUrl.isNotEmpty() -> images.mediumImageUrl
                    images.smallImageUrl.isNotEmpty() -> images.smallImageUrl
                    else -> null
                }
            }
            else -> {
                when {
                    images.smallImageUrl.isNotEmpty() -> images.smallImageUrl
                    else -> null
                }
            }
        }
    }
}
