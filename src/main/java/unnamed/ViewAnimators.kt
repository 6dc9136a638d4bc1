package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/** Runs onEnd once the animation it listens to ends. */
class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}

/** Fades a view in. */
fun showAnimator(view: View): Animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300)

/** Fades a view out. */
fun hideAnimator(view: View): Animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300)

@JvmName("showAnimatorOn")
fun View.showAnimator(): Animator = showAnimator(this)

@JvmName("hideAnimatorOn")
fun View.hideAnimator(): Animator = hideAnimator(this)
