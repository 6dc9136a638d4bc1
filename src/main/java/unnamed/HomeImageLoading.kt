package unnamed

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

/** Loads an [ImageSource] from the address it builds for the width the view asks for. */
class CacheLoader(context: Context) : BaseGlideUrlLoader<ImageSource>(context) {
    override fun getUrl(model: ImageSource, width: Int, height: Int): String = model.buildUrl(width)
}

/** Images on a device with little memory: decoded at two bytes a pixel. */
class LowMemoryOptions {
    val decodeFormat = DecodeFormat.PREFER_RGB_565
}

fun GlideBuilder.setMemoryOptions(options: LowMemoryOptions): GlideBuilder = setDecodeFormat(options.decodeFormat)

object DeviceUtils {
    @JvmStatic
    fun isLowMemoryDevice(context: Context) = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}

/** Loads a [GlideUrl] over HTTP (the library's own loader). */
object HttpUrlLoader {
    class Factory : ModelLoaderFactory<GlideUrl, java.io.InputStream> by com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader.Factory()
}
