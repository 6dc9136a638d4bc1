package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs a block when an animation ends. */
class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = onEnd()
}
