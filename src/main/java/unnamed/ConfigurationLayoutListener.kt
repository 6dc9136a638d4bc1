/*
 * One-shot layout listener: on the first global layout it unregisters itself, then applies the
 * sheet's orientation behavior for the current configuration.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver

class ConfigurationLayoutListener(
        private val view: View,
        private val sheet: PageStackBottomSheet
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        sheet.applyBehaviorForOrientation(sheet.resources.configuration)
    }
}
