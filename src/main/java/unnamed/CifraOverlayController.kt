package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View

/**
 * Shows and hides what floats over the chord sheet: the footer bar and the banners (the overlays),
 * the auto-scroll, font-size and save-changes panels, the loading view and the error message.
 * While a panel is open the overlays are locked: scrolling does not bring them back or hide them.
 */
class CifraOverlayController {
    private var topBannerView: View? = null
    private var footerBannerView: View? = null
    private var floatingLayout: View? = null
    private var autoScrollLayout: View? = null
    private var fontSizeSelectorLayout: View? = null
    private var saveChangesLayout: SaveChangesLayout? = null
    private var overlayView: View? = null
    private var loadContainerView: View? = null
    private var messageContainerView: View? = null
    private var topBarAnimator: Animator? = null
    private var bottomBarAnimator: Animator? = null
    private var topBannerAnimator: Animator? = null
    private var footerAnimator: Animator? = null
    private var showAutoScroll: Animator = AnimatorSet()
    private var hideAutoScroll: Animator = AnimatorSet()
    private var showFontSize: Animator = AnimatorSet()
    private var hideFontSize: Animator = AnimatorSet()
    private var overlaysShown = false
    private var autoScrollShown = false
    private var fontSizeShown = false
    private var saveChangesShown = false

    fun setTopBannerView(view: View) { topBannerView = view }
    fun setFooterBannerView(view: View) { footerBannerView = view }
    fun setFloatingLayout(view: View) { floatingLayout = view }
    fun setAutoScrollLayout(view: View) { autoScrollLayout = view }
    fun setFontSizeSelectorLayout(view: View) { fontSizeSelectorLayout = view }
    fun setSaveChangesLayout(view: SaveChangesLayout) { saveChangesLayout = view }
    fun setOverlayView(view: View) { overlayView = view }
    fun setLoadContainerView(view: View) { loadContainerView = view }
    fun setMessageContainerView(view: View) { messageContainerView = view }
    fun setTopBarAnimator(animator: Animator) { topBarAnimator = animator }
    fun setBottomBarAnimator(animator: Animator) { bottomBarAnimator = animator }
    fun setTopBannerAnimator(animator: Animator) { topBannerAnimator = animator }
    fun setFooterAnimator(animator: Animator) { footerAnimator = animator }

    /** The overlay shade fades in with the bars. */
    fun createTopBarAnimator(): Animator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 0f, 1f).setDuration(DURATION)
    fun createBottomBarAnimator(): Animator = slideIn(floatingLayout)
    fun createTopBannerAnimator(): Animator = ObjectAnimator.ofFloat(topBannerView, View.ALPHA, 0f, 1f).setDuration(DURATION)
    fun createFooterAnimator(): Animator = ObjectAnimator.ofFloat(footerBannerView, View.ALPHA, 0f, 1f).setDuration(DURATION)

    /** Below the screen, where panels wait until they are shown. */
    fun getHiddenTranslation(): Float = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    fun isLocked() = autoScrollShown || fontSizeShown || saveChangesShown

    fun isShowingOverlays() = overlaysShown

    fun showOverlays(onEnd: () -> Unit) {
        overlaysShown = true
        play(false, onEnd, topBarAnimator, bottomBarAnimator, footerAnimator)
    }

    fun hideOverlays(onEnd: () -> Unit) {
        overlaysShown = false
        play(true, onEnd, topBarAnimator, bottomBarAnimator, footerAnimator)
    }

    /** The footer bar alone, back in place (auto-scroll keeps the rest hidden). */
    fun showBars() {
        floatingLayout?.translationY = 0f
    }

    fun showBanners() {
        topBannerView?.visibility = View.VISIBLE
        footerBannerView?.visibility = View.VISIBLE
    }

    fun hideBanners() {
        topBannerView?.visibility = View.GONE
        footerBannerView?.visibility = View.GONE
    }

    fun showLoading() { loadContainerView?.visibility = View.VISIBLE }
    fun hideLoading() { loadContainerView?.visibility = View.GONE }
    fun showMessage() { messageContainerView?.visibility = View.VISIBLE }

    /** Clears the message and closes every panel. */
    fun hideAll() {
        messageContainerView?.visibility = View.GONE
        if (autoScrollShown) hideAutoScrollLayout(false)
        if (fontSizeShown) hideFontSizeSelector()
        if (saveChangesShown) hideSaveChanges()
    }

    fun showAutoScrollLayout() {
        autoScrollShown = true
        floatingLayout?.translationY = getHiddenTranslation()
        showAutoScroll = slideIn(autoScrollLayout).also { it.start() }
    }

    /** Closes the auto-scroll panel; with showBars the footer bar comes back in its place. */
    fun hideAutoScrollLayout(showBars: Boolean) {
        autoScrollShown = false
        hideAutoScroll = slideOut(autoScrollLayout).also { it.start() }
        if (showBars) showBars()
    }

    fun showAutoScrollAnimator() = showAutoScroll
    fun hideAutoScrollAnimator() = hideAutoScroll

    /** The auto-scroll buttons fade while the sheet scrolls by itself and come back on a touch. */
    fun showAutoScrollControls() { autoScrollLayout?.alpha = 1f }
    fun hideControls() { if (autoScrollShown) autoScrollLayout?.alpha = CONTROLS_DIMMED }
    fun onAutoScrollPaused() = showAutoScrollControls()

    fun showFontSizeSelector() {
        fontSizeShown = true
        floatingLayout?.translationY = getHiddenTranslation()
        showFontSize = slideIn(fontSizeSelectorLayout).also { it.start() }
    }

    fun hideFontSizeSelector() {
        fontSizeShown = false
        hideFontSize = slideOut(fontSizeSelectorLayout).also { it.start() }
        showBars()
    }

    fun showFontSizeAnimator() = showFontSize
    fun hideFontSizeAnimator() = hideFontSize

    fun showSaveChanges(listName: String) {
        saveChangesShown = true
        saveChangesLayout?.setListName(listName)
        slideIn(saveChangesLayout).start()
    }

    fun hideSaveChanges() {
        saveChangesShown = false
        slideOut(saveChangesLayout).start()
    }

    private fun slideIn(view: View?): Animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f).setDuration(DURATION)

    private fun slideOut(view: View?): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, getHiddenTranslation()).setDuration(DURATION)

    private fun play(reverse: Boolean, onEnd: () -> Unit, vararg animators: Animator?) {
        animators.filterNotNull().forEach { if (reverse) it.reverse() else it.start() }
        onEnd()
    }

    private companion object {
        const val DURATION = 250L
        const val CONTROLS_DIMMED = 0.3f
    }
}
