/*
 * A FrameLayout that inflates a footer layout with three buttons and a video view. It forwards
 * their clicks and the video view's video-called event to a single optional listener. Visibility,
 * locking, image loading and minimizing act only on the video view. On tablets the view gives
 * itself a fixed width and height, centred horizontally, at construction.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.fennenex.cifraclub.R

class FloatingFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface FloatingFooterListener {
        fun onPrimaryClick()
        fun onVideoCalled()
        fun onSecondaryClick()
        fun onTertiaryClick()
    }

    /**
     * Inflated with attachToParent true, so the footer's views become children of this view.
     */
    private val binding: FloatingFooterBinding = FloatingFooterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, every click and video event is silently dropped. A later setter call replaces
     * the earlier listener.
     */
    private var listener: FloatingFooterListener? = null

    init {
        if (resources.getBoolean(R.bool.isTablet)) {
            // If is tablet adjust dimensions to not occupy the width
            val newLayoutParams = LayoutParams(
                resources.getDimensionPixelSize(R.dimen.floating_footer_width_for_tablet),
                resources.getDimensionPixelSize(R.dimen.floating_footer_height)
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setMargins(0, 0, 0, 0)
            }
            layoutParams = newLayoutParams
        }

        binding.tertiaryButton.setOnClickListener { listener?.onTertiaryClick() }
        binding.secondaryButton.setOnClickListener { listener?.onSecondaryClick() }
        binding.primaryButton.setOnClickListener { listener?.onPrimaryClick() }
        binding.videoView.setOnVideoCalledListener { listener?.onVideoCalled() }
    }

    /**
     * Does not call super, so only the primary and secondary buttons change enabled state. The
     * tertiary button and video view stay active.
     */
    override fun setClickable(clickable: Boolean) {
        binding.secondaryButton.isEnabled = clickable
        binding.primaryButton.isEnabled = clickable
    }

    fun setFloatingFooterListener(listener: FloatingFooterListener) {
        this.listener = listener
    }

    fun setFooterBottomMarginColor(isWhite: Boolean) {
        binding.bottomMargin.setBackgroundColor(
            ContextCompat.getColor(
                context, if (isWhite) R.color.white else R.color.transparent
            )
        )
    }

    fun hide() {
        binding.videoView.visibility = View.GONE
    }

    fun setLocked(isLock: Boolean) {
        binding.videoView.setLocked(isLock)
    }

    fun loadImage(imageUrl: String, requestManager: RequestManager) {
        binding.videoView.loadImage(requestManager, imageUrl)
    }

    fun show() {
        binding.videoView.visibility = View.VISIBLE
    }

    /**
     * Unlocks first, then passes the inverted flag: minimizeVideo true calls animateVideo(false).
     */
    fun minimize(minimizeVideo: Boolean) {
        setLocked(false)
        binding.videoView.animateVideo(!minimizeVideo)
    }

    /**
     * Fires the video view's own click handling as if the user had tapped it.
     */
    fun clickVideo() {
        binding.videoView.performClick()
    }
}
