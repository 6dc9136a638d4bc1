/*
 * Builds animators that collapse or expand a view between its content height and the shared
 * targetHeight. Each animator runs for 300 ms on an accelerate-decelerate curve. On every frame it
 * writes the animated value into the view's layout height and notifies the view if it implements
 * HeightChangeListener. The animators are returned unstarted, so callers must call start.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

// Collapsed height the views are animated to and from
var targetHeight = 0

fun View.hideViewAnimation(): ValueAnimator =
    ValueAnimator.ofInt(measuredHeight, targetHeight).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener { applyHideHeight(it) }
    }

fun View.applyHideHeight(animator: ValueAnimator) {
    // Reassigning layoutParams, rather than only setting height, makes the view request a new
    // layout so the change shows.
    layoutParams = layoutParams.also { it.height = animator.animatedValue as Int }
    if (this is HeightChangeListener) onHeightChanged()
}

fun View.showViewAnimation(): ValueAnimator = let {
    // Measuring at the current exact width with an unspecified height gives the full content
    // height; for example, at 240 px the view grows from targetHeight to 240.
    measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    ValueAnimator.ofInt(targetHeight, measuredHeight).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener { applyShowHeight(it) }
    }
}

fun View.applyShowHeight(animator: ValueAnimator) {
    layoutParams = layoutParams.also { it.height = animator.animatedValue as Int }
    if (this is HeightChangeListener) onHeightChanged()
}
