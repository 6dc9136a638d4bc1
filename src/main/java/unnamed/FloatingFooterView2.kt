/*
 * Inflates the floating auto-scroll footer and turns its controls into Listener callbacks. Close
 * and play/pause clicks forward directly, and the speed SeekBar both fades the turtle/rabbit icons
 * and reports speed. On tablets the view sizes itself as a centred fixed bar. On screens with
 * density at or below 1.5, the turtle and rabbit icons show only in landscape; initViews applies
 * this once and onConfigurationChanged reapplies it.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R

class FloatingFooterView2(context: Context) : FrameLayout(context) {

    lateinit var scrollPlayPauseButton: ImageView
    lateinit var closeButton: ImageView
    lateinit var rabbitOn: ImageView
    lateinit var rabbitOff: ImageView
    lateinit var turtleOn: ImageView
    lateinit var turtleOff: ImageView
    lateinit var turtleContainer: RelativeLayout
    lateinit var rabbitContainer: RelativeLayout
    lateinit var scrollSpeedSelector: SeekBar
    lateinit var bottomMargin: View
    /**
     * Nullable, so every callback is dropped until setAutoScrollListener supplies a listener.
     */
    private var listener: Listener? = null

    private val hiddenAlpha = 0.0f
    private val defaultProgress = 50
    /**
     * Screens with density up to and including this value hide the speed icons in portrait.
     */
    private val phoneDensityThreshold = 1.5f
    private val speedThreshold = 50f
    private val fullAlpha = 1.0f
    private val maxAlpha = 1

    init {
        initViews()
    }

    interface Listener {
        fun onScrollSpeedChanged(progress: Int)
        fun onScrollStarted()
        fun onCloseClicked()
        fun onPlayPauseClicked()
    }

    fun initViews() {
        View.inflate(context, R.layout.floating_footer_auto_scroll, this)

        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        // Only tablets replace the layout params; other devices keep the params they are given.
        if (isTablet) {
            val width = resources.getDimension(R.dimen.floating_footer_width_for_tablet).toInt()
            val height = resources.getDimension(R.dimen.floating_footer_height).toInt()
            this.layoutParams = FrameLayout.LayoutParams(width, height).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL
                this.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.floating_footer_margin))
            }
        }

        // The !! makes a missing id in the inflated layout fail here rather than at first use.
        scrollPlayPauseButton = findViewById<ImageView>(R.id.floating_play_pause_button)!!
        closeButton = findViewById<ImageView>(R.id.floating_close_button)!!
        rabbitOn = findViewById<ImageView>(R.id.floating_rabbit_on)!!
        rabbitOff = findViewById<ImageView>(R.id.floating_rabbit_off)!!
        turtleOn = findViewById<ImageView>(R.id.floating_turtle_on)!!
        turtleOff = findViewById<ImageView>(R.id.floating_turtle_off)!!
        turtleContainer = findViewById<RelativeLayout>(R.id.floating_turtle_container)!!
        rabbitContainer = findViewById<RelativeLayout>(R.id.floating_rabbit_container)!!
        scrollSpeedSelector = findViewById<SeekBar>(R.id.floating_auto_scroll_selector)!!
        bottomMargin = findViewById<View>(R.id.auto_scroll_bottom_margin)!!

        val density = resources.displayMetrics.density
        if (density <= phoneDensityThreshold) {
            turtleContainer.visibility = View.GONE
            rabbitContainer.visibility = View.GONE
        }

        // Both 'on' icons start invisible, which matches what updateSpeedViews computes for the
        // default progress of 50.
        rabbitOn.alpha = hiddenAlpha
        rabbitOff.alpha = fullAlpha
        turtleOn.alpha = hiddenAlpha
        turtleOff.alpha = fullAlpha

        closeButton.setOnClickListener { listener?.onCloseClicked() }
        scrollPlayPauseButton.setOnClickListener { listener?.onPlayPauseClicked() }

        // Set before the change listener is attached, so this initial value triggers no callback.
        scrollSpeedSelector.progress = defaultProgress
        scrollSpeedSelector.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateSpeedViews(progress)
                listener?.onScrollSpeedChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekBar?:let { return }

                listener?.onScrollStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?:let { return }

                // Reports the final value once more when the drag ends, after the
                // onProgressChanged stream.
                listener?.onScrollSpeedChanged(seekBar.progress)
            }

        })

        // Applies the current orientation now, since the override otherwise runs only on later
        // changes.
        onConfigurationChanged(resources.configuration)
    }

    fun showPauseIcon() {
        scrollPlayPauseButton.setImageResource(R.drawable.ic_floating_bottom_pause)
    }

    fun showPlayIcon() {
        scrollPlayPauseButton.setImageResource(R.drawable.ic_floating_bottom_play)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val density = resources.displayMetrics.density
        // Only low-density screens toggle the icons; a null config or any other orientation leaves
        // visibility as it was.
        if (density <= phoneDensityThreshold) {
            if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                turtleContainer.visibility = View.VISIBLE
                rabbitContainer.visibility = View.VISIBLE
            } else if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                turtleContainer.visibility = View.GONE
                rabbitContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Fades the turtle in below 50 and the rabbit in above 50, while the 'off' icons stay opaque.
     * For example, 75 gives rabbitOn (75-50)/50 = 0.5, 20 gives turtleOn 1 - 20/50 = 0.6, and 50
     * leaves both at 0.
     */
    private fun updateSpeedViews(progress: Int) {
        val _progress = progress.toFloat()

        if (_progress > speedThreshold) {
            rabbitOn.alpha = (_progress - speedThreshold) / speedThreshold
            turtleOn.alpha = hiddenAlpha
        } else {
            turtleOn.alpha = maxAlpha - (_progress / speedThreshold)
            rabbitOn.alpha = hiddenAlpha
        }

        rabbitOff.alpha = fullAlpha
        turtleOff.alpha = fullAlpha
    }

    fun setAutoScrollBottomMarginColor(changeColor: Boolean) {
        // Chooses a colour resource id, which is then resolved to a colour int.
        val color = if (changeColor)
            R.color.white
        else
            R.color.transparent

        bottomMargin.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setAutoScrollListener(autoScrollListener: Listener?) {
        this.listener = autoScrollListener
    }

}
