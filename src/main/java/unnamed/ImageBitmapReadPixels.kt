/*
 * By default fills buffer from the whole bitmap, delegating to ImageBitmap's member readPixels,
 * which Kotlin picks over this extension.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

fun ImageBitmap.readPixels(
    buffer: IntArray,
    startX: Int = 0,
    startY: Int = 0,
    width: Int = this.width,
    height: Int = this.height,
    bufferOffset: Int = 0,
    stride: Int = width
) = readPixels(buffer, startX, startY, width, height, bufferOffset, stride)
