/*
 * Ignores its Measured argument, null or not, and always returns null.
 */
package unnamed

import androidx.compose.ui.layout.Measured

fun nullMeasured(measured: Measured?): Any? = null
