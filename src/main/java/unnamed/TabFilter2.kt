/*
 * Two tab filters, each with a string resource as its title.
 */
package unnamed

import androidx.annotation.StringRes

enum class TabFilter2(@StringRes val title: Int) {
    ALL(StringResources.all),
    TOP(StringResources.top)
}
