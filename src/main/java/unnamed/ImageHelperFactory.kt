/*
 * Builds a TopArtistsAdapter from a context and an image selector.
 */
package unnamed

import android.content.Context

object ImageHelperFactory {

    fun create(context: Context, imageHelper: ImageSelector): TopArtistsAdapter
            = TopArtistsAdapter(context, imageHelper)

}
