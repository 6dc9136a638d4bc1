/*
 * Glide factory mapping ImageSource models to input streams. Each build creates a new CacheLoader
 * for the context, and teardown has nothing to release.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.load.model.GenericLoaderFactory
import com.bumptech.glide.load.model.ModelLoaderFactory
import java.io.InputStream

class StreamLoaderFactory  : ModelLoaderFactory<ImageSource, InputStream> {
    override fun build(context: Context, factories: GenericLoaderFactory): CacheLoader =
        CacheLoader(context)

    override fun teardown() {
    }
}
