/*
 * Shows either a video banner image or a minimized video button, switching between them with alpha
 * fades, and forwards clicks to a registered callback unless the view is locked. The four
 * animators are built once in init and reused. animateVideo chains them so that one view fades out
 * completely before the other fades in. setLocked and loadImage both drive the lock icons, so call
 * setLocked before loadImage for the icon state to match.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.animation.ObjectAnimator
import com.fennenex.cifraclub.R
import unnamed.AnimatorEndListener
import unnamed.FloatingFooterVideoButtonBinding
import com.bumptech.glide.RequestManager

class FloatingFooterVideoButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this frame.
     */
    private val binding = FloatingFooterVideoButtonBinding.inflate(LayoutInflater.from(context), this, true)
    val minAlpha = 0f
    val maxAlpha = 1f
    val alphaProperty = "alpha"
    val animationDuration = 300L
    private var onVideoCalledListener: (() -> Unit)? = null
    private var locked = false
    /**
     * Written only when a fade-out animation ends, so during the 300 ms transition it still holds
     * the previous state.
     */
    private var isVideoVisible = true
    private lateinit var animMinimizedVideoButtonFadeIn: ObjectAnimator
    private lateinit var animMinimizedVideoButtonFadeOut: ObjectAnimator
    private lateinit var animVideoBannerFadeIn: ObjectAnimator
    private lateinit var animVideoBannerFadeOut: ObjectAnimator

    init {
        // Runs after the property initializers, so binding already exists when the animators
        // target its views.
        setupAnimators()
        // The whole frame is clickable; while locked, clicks are dropped instead of being queued.
        setOnClickListener {
            if (!locked) {
                onVideoCalledListener?.invoke()
            }
        }
    }

    /**
     * Fade-in and fade-out are separate animators for each view, so each direction keeps its own
     * end listener without disturbing the other.
     */
    fun setupAnimators() {
        animMinimizedVideoButtonFadeIn = ObjectAnimator.ofFloat(binding.minimizedVideoButton, alphaProperty, minAlpha, maxAlpha)
        animMinimizedVideoButtonFadeOut = ObjectAnimator.ofFloat(binding.minimizedVideoButton, alphaProperty, maxAlpha, minAlpha)

        animVideoBannerFadeIn = ObjectAnimator.ofFloat(binding.videoBanner, alphaProperty, minAlpha, maxAlpha)
        animVideoBannerFadeOut = ObjectAnimator.ofFloat(binding.videoBanner, alphaProperty, maxAlpha, minAlpha)


        animMinimizedVideoButtonFadeIn.duration = animationDuration
        animMinimizedVideoButtonFadeOut.duration = animationDuration
        animVideoBannerFadeIn.duration = animationDuration
        animVideoBannerFadeOut.duration = animationDuration
    }

    fun setLocked(isLock: Boolean) {
        locked = isLock
        if (isLock) {
            binding.lockedIcon.visibility = View.VISIBLE
            binding.unlockedIcon.visibility = View.GONE
        } else {
            binding.lockedIcon.visibility = View.GONE
            binding.unlockedIcon.visibility = View.VISIBLE
        }
    }

    fun loadImage(requestManager: RequestManager, imageUrl: String) {
        requestManager.load(imageUrl).placeholder(R.drawable.ic_video_place_holder).into(binding.videoBanner)
        // Only the unlocked icon is recomputed here; the locked icon keeps whatever setLocked last
        // set.
        binding.unlockedIcon.visibility = if (locked) View.GONE else View.VISIBLE
        // Clips the loaded image to the banner's outline shape.
        binding.videoBanner.clipToOutline = true
    }

    fun animateVideo(show: Boolean) {
        if (show) {
            // Clears earlier listeners so that repeated calls do not stack end listeners that
            // would start the fade-in several times.
            animMinimizedVideoButtonFadeOut.removeAllListeners()
            animMinimizedVideoButtonFadeOut.addListener(
                AnimatorEndListener {
                    // The banner is shown only after the button has fully faded out, so the two
                    // never appear together.
                    animVideoBannerFadeIn.start()
                    binding.videoBanner.visibility = View.VISIBLE
                    binding.minimizedVideoButton.visibility = View.GONE
                    isVideoVisible = show
                },
            )
            animMinimizedVideoButtonFadeOut.start()
        } else {
            animVideoBannerFadeOut.removeAllListeners()
            animVideoBannerFadeOut.addListener(
                AnimatorEndListener {
                    animMinimizedVideoButtonFadeIn.start()
                    binding.videoBanner.visibility = View.GONE
                    binding.minimizedVideoButton.visibility = View.VISIBLE
                    isVideoVisible = show
                },
            )
            animVideoBannerFadeOut.start()
        }
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun setOnVideoCalledListener(listener: () -> Unit) {
        onVideoCalledListener = listener
    }

    override fun getAccessibilityClassName() = resources.getString(R.string.ac_video_lesson_button)
}
