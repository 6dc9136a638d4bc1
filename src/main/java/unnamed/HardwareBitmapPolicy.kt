/*
 * Decides whether hardware bitmaps may be used for a given size, through allowHardware on
 * whichever variant create returns.
 */
package unnamed

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import coil.size.Size

/**
 * A policy that determines if we can use [Bitmap.Config.HARDWARE] for [size].
 */
internal sealed class HardwareBitmapPolicy {

    abstract fun allowHardware(size: Size, logger: Logger?): Boolean

    companion object {
        fun create(): HardwareBitmapPolicy {
            // Example: API 28 with hardware acceleration gives FixedHardwareBitmapPolicy(true),
            // and API 25 or no acceleration gives FixedHardwareBitmapPolicy(false). API 26 and 27
            // get HardwareBitmapFdService.
            return if (SDK_INT >= O && Bitmaps.isHardwareAccelerated) {
               if (SDK_INT == 26 || SDK_INT == 27) {
                   HardwareBitmapFdService
               }
               else {
                   FixedHardwareBitmapPolicy(true)
               }
            }
            else {
                FixedHardwareBitmapPolicy(false)
            }
        }
    }
}
