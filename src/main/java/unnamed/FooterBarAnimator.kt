/*
 * Slides a floating footer and the panels that share its slot (auto-scroll bar, font size
 * selector, save-changes bar) up and down by animating translationY between originPosition and
 * hiddenPosition. Handoffs are chained: one view slides down, and the end listener of that
 * animation slides the next one up. Boolean flags (showing, transitioning, fontSizeSelectorShown,
 * titleShown) gate each start, so a repeated call while a view is already up or moving does
 * nothing. Footer moves all go through hideWithCallback or showWithCallback into
 * animateFooterTranslation. The lateinit views and show animators must be assigned before any
 * method touches them.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R

class FooterBarAnimator() {
  /**
   * Pixel sizes are read from dimension resources, rounded to whole pixels, then widened to Float
   * for translationY.
   */
  private val margin: Float = CifraClubApp.appContext.resources.getDimensionPixelSize(R.dimen.floating_footer_margin).toFloat()
  private val originPosition: Float = margin
  private val footerHeight: Float = CifraClubApp.appContext.resources.getDimensionPixelSize(R.dimen.floating_footer_height).toFloat()
  /**
   * Moves a view down by its own height plus the margin. For example, a margin of 16px and a
   * height of 56px give 72px, which is fully below its resting spot at 16px.
   */
  val hiddenPosition: Float = originPosition + footerHeight
  /**
   * Bound to the main looper, so the delayed hide runs on the UI thread. Passing null to
   * removeCallbacksAndMessages clears everything posted here.
   */
  private val handler: Handler = Handler(Looper.getMainLooper())
  /**
   * animShowAutoScroll and animShowFontSizeSelector must be set before showAutoScroll or
   * showFontSizeSelector runs; those methods reuse them and replace their listeners on each call.
   */
  lateinit var animShowAutoScroll: ObjectAnimator
  lateinit var animHideAutoScroll: ObjectAnimator
  lateinit var animShowFontSizeSelector: ObjectAnimator
  lateinit var animHideFontSizeSelector: ObjectAnimator

  private var fontSizeSelectorShown = false
  private var autoScrollShown = false
  
  /**
   * True from the start of a show of the auto-scroll bar until its hide animation ends; it is the
   * guard in showAutoScroll.
   */
  var showing = false
  
  lateinit var footerLayout: FloatingFooterView
  lateinit var fontSizeSelectorLayout: FontSizeSelector
  lateinit var autoScrollLayout: FloatingFooterView2
  lateinit var saveChangesLayout: CustomSnackbar
  lateinit var loadLayout: View
  lateinit var messageContainer: View
  lateinit var footerBanner: View
  lateinit var topBanner: View
  lateinit var icon: ImageView

  var autoScrolling = false
  /**
   * Set while the footer is moving; footer moves requested in that window are dropped, not queued.
   */
  private var transitioning = false
  /**
   * Follows the footer: true once it has slid up, false once it has slid down.
   */
  var bannerVisible = true
  private var titleShown = false

  fun createHideAutoScrollAnimator(): ObjectAnimator =
          ObjectAnimator.ofFloat(autoScrollLayout, "translationY", hiddenPosition)

  fun createHideFontSizeAnimator(): ObjectAnimator =
          ObjectAnimator.ofFloat(fontSizeSelectorLayout, "translationY", hiddenPosition)

  fun createShowAutoScrollAnimator(): ObjectAnimator =
          ObjectAnimator.ofFloat(autoScrollLayout, "translationY",
                  originPosition)

  fun createShowFontSizeAnimator(): ObjectAnimator =
          ObjectAnimator.ofFloat(fontSizeSelectorLayout, "translationY",
                  originPosition)

  /**
   * Alpha is forced to 0 first, so the 300 ms fade always starts from transparent even after an
   * interrupted fade-out.
   */
  fun fadeInLoadLayout() {
    AsyncTaskRunner().execute {
      loadLayout.alpha = 0.0f
      loadLayout.animate().setDuration(300).alpha(1.0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          loadLayout.visibility = View.VISIBLE
          super.onAnimationStart(animation)
        }
      }).start()
    }
  }

  /**
   * Ends at GONE, so the view stops taking layout space; alpha stays 0 until the next fade-in
   * resets it.
   */
  fun fadeOutLoadLayout() {
    AsyncTaskRunner().execute {
      loadLayout.animate().alpha(0.0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          loadLayout.visibility = View.GONE
        }
      }).start()
    }
  }

  fun fadeInMessage() {
    AsyncTaskRunner().execute {
      messageContainer.alpha = 0.0f
      messageContainer.animate().setDuration(300).alpha(1.0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          messageContainer.visibility = View.VISIBLE
          super.onAnimationStart(animation)
        }
      }).start()
    }
  }

  fun fadeOutMessage() {
    AsyncTaskRunner().execute {
      messageContainer.animate().alpha(0.0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          messageContainer.visibility = View.GONE
        }
      }).start()
    }
  }

  // Hides the footer first, then slides the save-changes bar in
  fun showListTitle(listName: String) {
    // The bar animator is built now but only started in the hide callback, so it moves only after
    // the footer is fully down. If the footer is already transitioning, the whole request is
    // dropped.
    if (!titleShown) {
      saveChangesLayout.title = listName

      // Targets 0, not originPosition, so this bar rests at its layout position without the
      // margin.
      val animShowSaveChanges = ObjectAnimator.ofFloat(saveChangesLayout, "translationY", 0f)
      animShowSaveChanges.addListener(AnimatorListenerCallback { titleShown = true })
      animShowSaveChanges.duration = 200
      animShowSaveChanges.interpolator = AccelerateInterpolator()

      hideWithCallback {
        animShowSaveChanges.start()
      }
    }
  }

  fun startAutoScroll() {
    // Set at once, before the footer has moved.
    autoScrolling = true

    hideWithCallback {
      if (!showing) showAutoScroll(true)
    }
  }

  // Hides the footer, then shows the font size selector
  fun hideFontSizeSelector() {
    hideWithCallback {
      if (!fontSizeSelectorShown) {
        showFontSizeSelector()
      }
    }
  }

  fun hideSaveChanges() {
    val animHideSaveChanges = ObjectAnimator.ofFloat(saveChangesLayout,
            "translationY", hiddenPosition)
    // Once the bar is down, the title flag is cleared and the footer is brought back with no
    // callback.
    animHideSaveChanges.addListener(AnimatorEndListener {
      titleShown = false
      showWithCallback()
    })
    animHideSaveChanges.duration = 200
    animHideSaveChanges.interpolator = AccelerateInterpolator()
    animHideSaveChanges.start()
  }

  // Hides the auto-scroll bar after three seconds
  fun scheduleAutoHide() {
    // Clearing first makes repeated calls restart the three-second window instead of stacking
    // hides.
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({ hideAutoScroll(false) }, 3000)
  }

  fun cancelAutoHide() {
    handler.removeCallbacksAndMessages(null)
  }

  fun reset() {
    cancelAutoHide()
    // Cleared first so the guard in showAutoScroll passes. The default animate=false schedules no
    // auto-hide.
    showing = false
    showAutoScroll()
  }

  // Hides the font size selector, then brings the footer back
  fun hideFooter() {
    val animHideFontSizeSelector = ObjectAnimator.ofFloat(fontSizeSelectorLayout,
            "translationY", hiddenPosition)
    animHideFontSizeSelector.addListener(AnimatorEndListener {
      val animShowFooter = ObjectAnimator.ofFloat(footerLayout,
              "translationY", originPosition)
      animShowFooter.duration = 200
      animShowFooter.interpolator = AccelerateInterpolator()
      animShowFooter.start()
      // Cleared only at the end, so a show request during the slide-out still sees the selector as
      // shown and is skipped.
      fontSizeSelectorShown = false
    })
    animHideFontSizeSelector.duration = 200
    animHideFontSizeSelector.interpolator = AccelerateInterpolator()
    animHideFontSizeSelector.start()
  }

  fun showAutoScroll(animate: Boolean = false, callback: (() -> Unit)? = null) {
    // The animator is shared across calls, so old listeners are removed to keep earlier callbacks
    // from firing again.
    animShowAutoScroll.removeAllListeners()
    animShowAutoScroll.addListener(AnimatorEndListener {
      // Only animated shows, as from startAutoScroll, arm the three-second hide.
      if (animate) scheduleAutoHide()
      if (callback != null) callback()
      autoScrollShown = true
    })
    animShowAutoScroll.duration = 200
    animShowAutoScroll.interpolator = AccelerateInterpolator()
    // If showing is already true, nothing starts and the callback is not run.
    if (!showing) {
      showing = true
      animShowAutoScroll.start()
    }
  }

  fun showFontSizeSelector(callback: (() -> Unit)? = null) {
    animShowFontSizeSelector.removeAllListeners()
    animShowFontSizeSelector.addListener(AnimatorEndListener {
      if (callback != null) callback()
    })
    animShowFontSizeSelector.duration = 200
    animShowFontSizeSelector.interpolator = AccelerateInterpolator()
    if (!fontSizeSelectorShown) {
      fontSizeSelectorShown = true
      animShowFontSizeSelector.start()
    }
  }

  fun hideAutoScroll(reset: Boolean) {
    // Stops a pending auto-hide from firing a second hide during this one.
    cancelAutoHide()
    val animHideAutoScroll = ObjectAnimator.ofFloat(autoScrollLayout, "translationY",
            hiddenPosition)
    animHideAutoScroll.addListener(
            AnimatorEndListener {
              // true puts the footer back and ends auto-scroll. The timed hide passes false, which
              // leaves the footer down and autoScrolling true, so the bar can be shown again.
              if (reset) {
                autoScrollLayout.reset()
                autoScrolling = false
                val animShowFooter = ObjectAnimator.ofFloat(footerLayout, "translationY",
                        originPosition)
                animShowFooter.duration = 200
                animShowFooter.interpolator = AccelerateInterpolator()
                animShowFooter.start()
              }
              showing = false
            })
    animHideAutoScroll.duration = 200
    animHideAutoScroll.interpolator = AccelerateInterpolator()
    animHideAutoScroll.start()
    // Cleared at the start, while showing is only cleared when the slide ends.
    autoScrollShown = false
  }

  fun hideBanners() {
    hideAnimator(topBanner).start()
    hideAnimator(footerBanner).start()
  }

  fun showBanners() {
    showAnimator(topBanner).start()
    showAnimator(footerBanner).start()
  }

  fun showWithCallback(callback: (() -> Unit)? = null) {
    if (!transitioning) {
      transitioning = true
      val listener = AnimatorEndListener {
        bannerVisible = true
        transitioning = false
      }
      // Runs before the footer moves, unlike hideWithCallback, which runs its callback after the
      // slide ends.
      callback?.invoke()
      animateFooterTranslation(originPosition, listener)
    }
  }

  fun hideWithCallback(callback: (() -> Unit)?) {
    // A call made mid-transition is ignored, callback included.
    if (!transitioning) {
      transitioning = true
      animateFooterTranslation(hiddenPosition, AnimatorEndListener {
        bannerVisible = false
        transitioning = false
        if (callback != null) callback()
      })
    }
  }

  fun animateFooterTranslation(endTransitionPosition: Float, listener: AnimatorEndListener) {
    // A single target value makes the animation start from the view's current translationY, so an
    // interrupted move continues from where the view sits.
    val objectAnimator = ObjectAnimator.ofFloat(footerLayout, "translationY", endTransitionPosition)
    objectAnimator?.run {
      removeAllListeners()
      addListener(listener)
      duration = 200
      interpolator = AccelerateInterpolator()
      start()
    }
  }

  companion object
}
