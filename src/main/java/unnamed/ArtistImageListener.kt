/*
 * Hides an artist card's placeholder once Glide has its image ready. Both callbacks return false,
 * so Glide still handles the failure or sets the drawable on the target as usual.
 */
package unnamed

import android.view.View
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ArtistImageListener(private val binding: ArtistCardBinding) :
    RequestListener<ImageSource, GlideDrawable> {
    /**
     * A failed load changes nothing here, so the placeholder stays visible.
     */
    override fun onException(
        e: Exception?,
        model: ImageSource,
        target: Target<GlideDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: GlideDrawable?,
        model: ImageSource,
        target: Target<GlideDrawable>?,
        isFromMemoryCache: Boolean,
        isFirstResource: Boolean
    ): Boolean {
        // Hide the placeholder once the image has loaded
        binding.placeholder.visibility = View.GONE
        return false
    }
}
