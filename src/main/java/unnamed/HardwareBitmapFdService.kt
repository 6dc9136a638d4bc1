package unnamed

import android.util.Log
import androidx.annotation.WorkerThread
import coil.size.PixelSize
import coil.size.Size
import java.io.File

internal object HardwareBitmapFdService : HardwareBitmapPolicy() {

    private val fdDirectory = File("/proc/self/fd")

    // Smallest width and height for which a hardware bitmap is allowed.
    private const val MIN_PIXEL_THRESHOLD = 75

    // Only refresh the cached fd count if there have been this number of requests for another hardware bitmap.
    private const val ALLOWED_REQUEST_COUNT = 50

    // Hardware bitmaps are refused once this many file descriptors are open.
    private const val MAX_PERMITTED_FDS = 750

    @Volatile
    private var hasFdCapacity = true

    @Volatile
    private var callCount = 0

    /**
     * Sizes that are not PixelSize skip the dimension check; a PixelSize needs both sides at least
     * 75, so 100x50 is refused.
     */
    override fun allowHardware(
        size: Size,
        logger: Logger?
    ) = (size as? PixelSize)?.let {
        it.width >= MIN_PIXEL_THRESHOLD &&
                it.height >= MIN_PIXEL_THRESHOLD
    } != false && canAllocateHardwareBitmap(logger)

    /**
     * Only every 51st call lists /proc/self/fd; the 50 calls in between return the cached result.
     */
    @WorkerThread
    @Synchronized
    private fun canAllocateHardwareBitmap(logger: Logger?): Boolean {
        // Bail early before querying the file system.
        if (callCount++ < ALLOWED_REQUEST_COUNT) return hasFdCapacity
        callCount = 0

        // An unreadable directory counts as zero open descriptors, which allows hardware bitmaps.
        val numUsedFds = fdDirectory.list()?.size ?: 0
        hasFdCapacity = numUsedFds < MAX_PERMITTED_FDS
        if (!hasFdCapacity && logger != null && logger.level <= Log.WARN) {
            logger.log(
                "LimitedFileDescriptorHardwareBitmapService",
                Log.WARN,
                "Unable to allocate more hardware bitmaps. Number of used file descriptors: $numUsedFds",
                null
            )
        }
        return hasFdCapacity
    }
}
