/*
 * Keeps four per-thread DecimalFormat slots; the caching flag is constant false.
 */
package unnamed

import java.text.DecimalFormat

internal object DecimalFormatCache {
    private val enabled = false
    private val formatters = Array(4) { ThreadLocal<DecimalFormat>() }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }
}
