package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/** Loads a drawable resource of the app. */
fun RequestManager.loadResource(resourceId: Int) = load(resourceId)

/** Crops the image to the circle inside it. */
fun <T> DrawableRequestBuilder<T>.circleCrop(): DrawableRequestBuilder<T> = bitmapTransform(CircleCrop())

class CircleCrop : BitmapTransformation(BitmapPoolAdapter()) {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(android.graphics.Matrix().apply { setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f) })
        }
        Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return result
    }

    override fun getId() = "circle-crop"
}
