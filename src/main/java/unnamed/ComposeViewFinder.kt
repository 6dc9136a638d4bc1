/*
 * Looks up a root view and a compose view for an inspector view root; the find methods delegate to
 * the get methods, which return null for every input.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector

internal object ComposeViewFinder {
	@JvmStatic
	fun getRootView(viewRootImpl: ViewRootForInspector): View? = null

	@JvmStatic
	fun getComposeView(viewRootImpl: ViewRootForInspector): AbstractComposeView? = null

	@JvmStatic
	fun findComposeView(viewRootImpl: ViewRootForInspector): AbstractComposeView? = getComposeView(viewRootImpl)

	@JvmStatic
	fun findRootView(viewRootImpl: ViewRootForInspector): View? = getRootView(viewRootImpl)
}
