/*
 * Works out how many monospace characters fit on one line at the view's width and scaled font
 * size, and reports that count to a callback. Each layout pass feeds the measured width through
 * updateWidth into calculateCharsPerLine. That method measures one character in Roboto Mono and
 * divides the usable width by it. Results are cached in a companion map shared by all instances.
 * Font size changes arrive through TextSizeSettings, which holds a single listener.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.fennenex.cifraclub.R
import unnamed.TextSizeSettings

class MonospaceCalculatorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    TextSizeSettings.FontSizeListener {

    /**
     * Notifies at once, so a callback attached after layout still receives the current count.
     */
    var calculatorCallback: MonospaceCalculatorTextView.CalculatorCallback? = null
        set(value) {
            field = value
            notifyCharsPerLine()
        }

    /**
     * Notifies only on a change; equal values are ignored here.
     */
    private var charsPerLine: Int? = null
        set(value) {
            if(field != value){
                field = value
                notifyCharsPerLine()
            }
        }

    /**
     * -1 means no width has been handled yet, which forces the next positive width to be
     * calculated.
     */
    private var lastWidth: Float = -1f
    private var currentTextSize: Float = -1f

    /**
     * Before the first layout, measuredWidth is 0 and the calculation is skipped until onLayout
     * runs.
     */
    override fun onFontSizeChanged() {
        val textSize = TextSizeSettings.scaledFontSize
        if (currentTextSize != textSize) {
            currentTextSize = textSize
            setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize)
            calculateCharsPerLine(measuredWidth.toFloat(), currentTextSize)
        }
    }

    companion object {

        //key = Pair(width, textSize)
        //value = charsPerLine
        @Volatile
        var charsPerLineCache: HashMap<Pair<Float, Float>, Int> = hashMapOf()

    }

    interface CalculatorCallback {
        fun onCharsPerLine(charsPerLine: Int)
    }

    fun calculateCharsPerLine(width: Float, textSize: Float) {
        if (width > 0) {
            val value = charsPerLineCache[Pair(width, textSize)]
            if (value == null) {
                // Example: width 1000 with 20 px padding on each side gives 960; if "a" measures
                // 24 px, floor(40.0) gives 40.
                val availableWidth = width - getPaddingLeft() - getPaddingRight()
                val stringChord = "a"

                val p = getPaint()

                // Converts sp to pixels on the view's own paint, which also changes how this view
                // draws its text.
                p.textSize = textSize * resources.displayMetrics.scaledDensity

                p.typeface = ResourcesCompat.getFont(context, R.font.roboto_mono_regular)

                val charsPerLine =
                    Math.floor((availableWidth / p.measureText(stringChord)).toDouble()).toInt()
                // A result of 0 or 1 is neither stored nor cached, so the previous count stays in
                // place.
                if (charsPerLine > 1) {
                    this.charsPerLine = charsPerLine
                    charsPerLineCache[Pair(width, textSize)] = charsPerLine
                }
            } else {
                this.charsPerLine = value
            }
        }
    }

    fun refreshTextSize() {
        currentTextSize = TextSizeSettings.scaledFontSize
        // Resets the width so that the same width is recalculated with the new font size.
        lastWidth = -1f
        updateWidth(measuredWidth.toFloat())
        attachTextSizeListener()
    }

    fun updateWidth(width: Float) {
        synchronized(this) {
            if (width > 0) {
                if (lastWidth != width) {
                    lastWidth = width
                    calculateCharsPerLine(width, currentTextSize)
                } else {
                    // For an unchanged width, resends the last count without measuring again.
                    charsPerLine?.let { calculatorCallback?.onCharsPerLine(it) }
                }
            }
        }
    }

    fun notifyCharsPerLine(){
        charsPerLine?.let {
            if(it > 1){
                calculatorCallback?.onCharsPerLine(it)
            }
        }
    }

    /**
     * Clears the shared listener whichever view registered it.
     */
    fun detachTextSizeListener(){
        TextSizeSettings.listener = null
    }

    fun attachTextSizeListener(){
        TextSizeSettings.listener = this
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateWidth(measuredWidth.toFloat())
    }
}
