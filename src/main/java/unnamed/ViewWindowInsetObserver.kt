/*
 * Feeds a view's window insets into a RootWindowInsets holder. start2 installs a listener that
 * copies insets and visibility for the status bars, navigation bars, system gestures, IME and
 * display cutout, and stop2 removes it. The observing flag forces calls to alternate, so a second
 * start2, or a stop2 without a start2, throws. An attach listener and a direct request make sure
 * insets arrive whether or not the view is attached yet.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

public class ViewWindowInsetObserver(private val view: View) {
    private val attachStateListener: AttachStateListener = AttachStateListener()

    private var observing = false
    public fun start2(
        windowInsets: RootWindowInsets,
        consumeWindowInsets: Boolean,
        windowInsetsAnimationsEnabled: Boolean
    ) {
        // require throws IllegalArgumentException and leaves the existing registration untouched.
        require(!observing) {
            "start() called, but this ViewWindowInsetObserver is already observing"
        }
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, wic ->
            windowInsets.statusBars.run {
                layoutInsets.updateFrom(wic.getInsets(WindowInsetsCompat.Type.statusBars()))
                isVisible = wic.isVisible(WindowInsetsCompat.Type.statusBars())
            }
            windowInsets.navigationBars.run {
                layoutInsets.updateFrom(wic.getInsets(WindowInsetsCompat.Type.navigationBars()))
                isVisible = wic.isVisible(WindowInsetsCompat.Type.navigationBars())
            }
            windowInsets.systemGestures.run {
                layoutInsets.updateFrom(wic.getInsets(WindowInsetsCompat.Type.systemGestures()))
                isVisible = wic.isVisible(WindowInsetsCompat.Type.systemGestures())
            }
            windowInsets.ime.run {
                layoutInsets.updateFrom(wic.getInsets(WindowInsetsCompat.Type.ime()))
                isVisible = wic.isVisible(WindowInsetsCompat.Type.ime())
            }
            windowInsets.displayCutout.run {
                layoutInsets.updateFrom(wic.getInsets(WindowInsetsCompat.Type.displayCutout()))
                isVisible = wic.isVisible(WindowInsetsCompat.Type.displayCutout())
            }

            // Returning CONSUMED stops the insets from reaching child views.
            if (consumeWindowInsets) WindowInsetsCompat.CONSUMED else wic
        }
        view.addOnAttachStateChangeListener(attachStateListener)
        // Disabling passes null, which clears any earlier callback on the view.
        if (windowInsetsAnimationsEnabled) {
            ViewCompat.setWindowInsetsAnimationCallback(view, WindowInsetsAnimationHandler(windowInsets))
        } else {
            ViewCompat.setWindowInsetsAnimationCallback(view, null)
        }
        // An already attached view never fires the attach event, so insets are requested here
        // directly.
        if (view.isAttachedToWindow) {
            view.requestApplyInsets()
        }
        // Set last, so the flag stays false if a step above throws.
        observing = true
    }

    public fun stop2() {
        require(observing) {
            "stop() called, but this ViewWindowInsetObserver is not currently observing"
        }
        view.removeOnAttachStateChangeListener(attachStateListener)
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        observing = false
    }
}
