/*
 * Contract for showing an ad for a given ad unit, portrait unless landscape is requested.
 */
package unnamed

import android.content.Context

interface AdDisplayer {
    fun display(context: Context, adUnit: String, landscape: Boolean = false)
}
