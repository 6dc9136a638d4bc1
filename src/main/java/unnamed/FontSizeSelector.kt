/*
 * Shows four buttons that forward clicks to a listener, and tints as disabled the buttons that
 * cannot act on the current font size. Construction inflates the layout, sizes it for tablets,
 * wires the clicks, loads the size factor and then computes button states from TextSizeSettings.
 * After each of the first three buttons reports a click, the states are recomputed so they follow
 * any size the listener changed.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R

/**
 * Helper class to select font size.
 */
class FontSizeSelector
/**
 * Basic constructor.
 * @param context Context to use.
 * @param set Attrs.
 * @param defStyle Default style.
 */
constructor(context: Context,
        set: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, set, defStyle
) {

    private val binder: FontSizeSelectorBinding

    /**
     * Font size selector listener;
     */
    var listener: Listener? = null

    init {
        // Inflated with attachToParent true, so the layout's views become children of this frame.
        binder = FontSizeSelectorBinding.inflate(LayoutInflater.from(context), this, true)

        // Only on tablets does the view get a fixed footer width and height, horizontal centering
        // and a bottom margin; elsewhere the layout params are left as given.
        if (context.resources.getBoolean(R.bool.isTablet)) {
            val params = FrameLayout.LayoutParams(
                    resources.getDimension(R.dimen.floating_footer_width_for_tablet).toInt(),
                    resources.getDimension(R.dimen.floating_footer_height).toInt())
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.floating_footer_margin))
            layoutParams = params
        }

        binder.firstButton.setOnClickListener { onFirstButtonClick(it) }
        binder.secondButton.setOnClickListener { onSecondButtonClick(it) }
        binder.thirdButton.setOnClickListener { onThirdButtonClick(it) }
        binder.fourthButton.setOnClickListener { onFourthButtonClick(it) }

        // Runs before updateButtonStates, whose enable flags come from TextSizeSettings.
        TextSizeSettings.loadFontSizeFactor()

        updateButtonStates()

        // Called once with the current configuration, so creation goes through the same handling
        // as a later configuration change.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Method called when first button is clicked.
     */
    private fun onFirstButtonClick(view: View) {
        listener?.onFirst()
        // The listener runs first, so the recomputed states reflect whatever size it set.
        updateButtonStates()
    }

    /**
     * Method called when second button is clicked.
     */
    private fun onSecondButtonClick(view: View) {
        listener?.onSecond()
        updateButtonStates()
    }

    /**
     * Method called when third button is clicked.
     */
    private fun onThirdButtonClick(view: View) {
        listener?.onThird()
        updateButtonStates()
    }

    /**
     * Method called when fourth button is clicked.
     */
    private fun onFourthButtonClick(view: View) {
        // Unlike the other three handlers, this one does not recompute button states.
        listener?.onFourth()
    }

    /**
     * Update buttons state.
     */
    fun updateButtonStates() {
        // All three checks read the same settings object; the fourth button is never enabled or
        // disabled here.
        val textSizeSettings = TextSizeSettings

        // Second
        val enableSecond = !textSizeSettings.isDefaultFontSize
        binder.secondButton.isClickable = enableSecond
        binder.secondButton.isEnabled = enableSecond
        binder.secondButton.isFocusable = enableSecond
        if (enableSecond) {
            binder.secondButtonIcon.clearColorFilter()
            binder.secondButtonText.setTextColor(ContextCompat.getColor(
                    context,
                    R.color.font_size_selector_button_color))
        } else {
            binder.secondButtonIcon.setColorFilter(ContextCompat.getColor(
                    context,
                    R.color.font_size_selector_button_color_disabled))
            binder.secondButtonText.setTextColor(ContextCompat.getColor(
                    context,
                    R.color.font_size_selector_button_color_disabled))
        }

        // First
        val enableFirst = !textSizeSettings.isSmallestFontSize
        binder.firstButton.isClickable = enableFirst
        binder.firstButton.isEnabled = enableFirst
        binder.firstButton.isFocusable = enableFirst
        if (enableFirst) {
            binder.firstButton.clearColorFilter()
        } else {
            binder.firstButton.setColorFilter(ContextCompat.getColor(
                    context,
                    R.color.font_size_selector_button_color_disabled))
        }

        // Third
        val enableThird = !textSizeSettings.isLargestFontSize
        binder.thirdButton.isClickable = enableThird
        binder.thirdButton.isEnabled = enableThird
        binder.thirdButton.isFocusable = enableThird
        if (enableThird) {
            binder.thirdButton.clearColorFilter()
        } else {
            binder.thirdButton.setColorFilter(ContextCompat.getColor(
                    context,
                    R.color.font_size_selector_button_color_disabled))
        }
    }

    /**
     * Set font size selector bottom margin without degrade.
     */
    fun setFontSizeSelectorBottomMarginColor(enable: Boolean) {
        // White when enabled and transparent otherwise; only the background of the bottom margin
        // view changes.
        val color = if (enable)
            R.color.white
        else
            R.color.transparent
        binder.bottomMargin.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * Listener for font size selector.
     */
    interface Listener {

        /**
         * First option clicked.
         */
        fun onFirst()

        /**
         * Second option clicked.
         */
        fun onSecond()

        /**
         * Third option clicked.
         */
        fun onThird()

        /**
         * Fourth option clicked.
         */
        fun onFourth()
    }

}
