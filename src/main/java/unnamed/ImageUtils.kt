/*
 * Size arithmetic for image decoding, plus ASCII byte signatures for matching image headers.
 * calculateSampleSize picks a power-of-two subsampling factor from integer ratios. The
 * computeScale variants return a continuous factor for Double, Int or Float inputs, and
 * computePixelSize applies the Int variant to get the output dimensions. FILL leans toward
 * covering the target and FIT toward fitting inside it.
 */
package unnamed

import androidx.annotation.Px
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Size
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import okio.ByteString.Companion.encodeUtf8

object ImageUtils {

    /**
     * Byte strings of ASCII header tags, for comparing against the leading bytes of a file.
     */
    @JvmField val gif87aMagic = "GIF87a".encodeUtf8()
    @JvmField val gif89aMagic = "GIF89a".encodeUtf8()

    @JvmField val riffMagic = "RIFF".encodeUtf8()
    @JvmField val webpMagic = "WEBP".encodeUtf8()
    @JvmField val vp8xMagic = "VP8X".encodeUtf8()

    @JvmField val ftypMagic = "ftyp".encodeUtf8()
    @JvmField val msf1Magic = "msf1".encodeUtf8()
    @JvmField val hevcMagic = "hevc".encodeUtf8()
    @JvmField val hevxMagic = "hevx".encodeUtf8()

    /**
     * Compute the sampling rate to apply when decoding an image.
     *
     * The value returned is a power of 2 and at least 1.
     */
    @JvmStatic
    fun calculateSampleSize(
        @Px srcWidth: Int,
        @Px srcHeight: Int,
        @Px dstWidth: Int,
        @Px dstHeight: Int,
        scale: ImageFit
    ): Int {
        // Integer division, then highestOneBit rounds down to a power of two, and a source smaller
        // than the target gives 0, which is raised to 1. Example: 1000x600 to 300x100 gives 3→2
        // and 6→4, so FILL returns 2 and FIT returns 4. A zero target dimension throws
        // ArithmeticException.
        val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth).coerceAtLeast(1)
        val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight).coerceAtLeast(1)

        return when (scale) {
            ImageFit.FILL -> min(widthInSampleSize, heightInSampleSize)
            ImageFit.FIT -> max(widthInSampleSize, heightInSampleSize)
        }
    }

    /**
     * Computes the output size. This returns the source size if [dstSize] is an [OriginalSize],
     * otherwise the source size scaled towards [dstSize] according to [scale].
     */
    @JvmStatic
    fun computePixelSize(srcWidth: Int, srcHeight: Int, dstSize: Size, scale: ImageFit): PixelSize {
        return when (dstSize) {
            is OriginalSize -> PixelSize(srcWidth, srcHeight)
            is PixelSize -> {
                // This local shadows the ImageFit parameter. Example: 400x200 into 100x100 gives
                // ratios 0.25 and 0.5, so FIT takes 0.25 for 100x50 and FILL takes 0.5 for
                // 200x100.
                val scale = computeScaleInt(srcWidth, srcHeight, dstSize.width, dstSize.height, scale)
                val outWidth = (scale * srcWidth).roundToInt()
                val outHeight = (scale * srcHeight).roundToInt()
                PixelSize(outWidth, outHeight)
            }
        }
    }

    @JvmStatic
    fun computeScaleDouble(
        @Px srcWidth: Double,
        @Px srcHeight: Double,
        @Px dstWidth: Double,
        @Px dstHeight: Double,
        scale: ImageFit
    ): Double {
        // FILL takes the larger ratio so both sides reach the target, and FIT takes the smaller so
        // both stay within it.
        val widthPercent = dstWidth / srcWidth
        val heightPercent = dstHeight / srcHeight
        return when (scale) {
            ImageFit.FILL -> max(widthPercent, heightPercent)
            ImageFit.FIT -> min(widthPercent, heightPercent)
        }
    }

    /** Compute the scale to apply to an image of size [srcWidth] x [srcHeight] to convert it to [dstWidth] x [dstHeight]. */
    @JvmStatic
    fun computeScaleInt(
        @Px srcWidth: Int,
        @Px srcHeight: Int,
        @Px dstWidth: Int,
        @Px dstHeight: Int,
        scale: ImageFit
    ): Double {
        // Converting to Double first avoids integer division, so 100 over 400 gives 0.25 rather
        // than 0.
        val widthPercent = dstWidth.toDouble() / srcWidth
        val heightPercent = dstHeight.toDouble() / srcHeight
        return when (scale) {
            ImageFit.FILL -> max(widthPercent, heightPercent)
            ImageFit.FIT -> min(widthPercent, heightPercent)
        }
    }

    @JvmStatic
    fun computeScaleFloat(
        @Px srcWidth: Float,
        @Px srcHeight: Float,
        @Px dstWidth: Float,
        @Px dstHeight: Float,
        scale: ImageFit
    ): Float {
        val widthPercent = dstWidth / srcWidth
        val heightPercent = dstHeight / srcHeight
        return when (scale) {
            ImageFit.FILL -> max(widthPercent, heightPercent)
            ImageFit.FIT -> min(widthPercent, heightPercent)
        }
    }
}
