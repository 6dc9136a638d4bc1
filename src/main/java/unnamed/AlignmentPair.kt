/*
 * Holds an optional horizontal and vertical Compose Alignment, exposed both as plain JVM fields
 * and through getter methods.
 */
package unnamed

import androidx.compose.ui.Alignment

class AlignmentPair protected constructor() : AlignmentBase() {

    @JvmField
    var horizontalAlignment: Alignment? = null
    @JvmField
    var verticalAlignment: Alignment? = null

    fun getHorizontalAlignment() = horizontalAlignment
    fun getVerticalAlignment() = verticalAlignment
}
