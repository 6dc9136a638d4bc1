/*
 * Turns a Drawable into a DrawableResult. Drawables that DrawableUtils flags as vector are
 * rasterized through DrawableDecoder at the requested size, using the options' config, scale and
 * RGB565 permission, then wrapped in a BitmapDrawable for the context's resources. Any other
 * drawable passes through unchanged.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.size.Size

class BitmapDrawableDecoder(
    private val drawableDecoder: DrawableDecoder
) : DataFetcher<Drawable> {

    override suspend fun fetch(
        pool: BitmapPool2,
        data: Drawable,
        size: Size,
        options: Options
    ): BaseHolder {
        val isVector = DrawableUtils.isVectorDrawable(data)

        val finalDrawable = when {
            isVector -> {
                val config = options.config
                val bitmap = drawableDecoder.decode(
                    drawable = data,
                    config = config,
                    size = size,
                    scale = options.scale,
                    allowRgb565 = options.allowRgb565
                )
                val resources = options.context.resources
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                bitmapDrawable
            }
            else -> data
        }

        // isSampled is true only for rasterized vectors, and every result reports memory as its
        // source.
        return DrawableResult(
            drawable = finalDrawable,
            isSampled = isVector,
            dataSource = CacheLevel.MEMORY
        )
    }

    override fun matches(data: Drawable) = super.matches(data)

    /**
     * Returning null means no cache key is produced for any drawable.
     */
    override fun keyFor(data: Drawable): String? = null
}
