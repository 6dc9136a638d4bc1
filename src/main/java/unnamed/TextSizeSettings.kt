/*
 * Keeps a text scale factor for the whole process, stored in the app's default-named shared
 * preferences, and turns it into font sizes from a 16sp base dimension. The factor is read from
 * preferences when the object initializes. It then moves in steps of 0.1 toward 0.7 or 1.5, or is
 * reset to 1, and each change notifies the one registered listener. Changes reach storage only
 * when saveFontSizeFactor is called, which also logs them.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R

@SuppressLint("StaticFieldLeak")
object TextSizeSettings {

    interface FontSizeListener {
        fun onFontSizeChanged()
    }

    private const val DEFAULT_FONT_SIZE_FACTOR = 1f
    private const val FONT_STEP = 0.1f
    private const val MAX_FONT_FACTOR = 1.5f
    private const val MIN_FONT_FACTOR = 0.7f
    /**
     * Half of FONT_STEP, because repeated float steps of 0.1 drift and rarely hit 1.5 or 0.7
     * exactly.
     */
    private const val FONT_EXACT_COMPARISON_EPS = FONT_STEP / 2

    private const val FONT_FACTOR_KEY = "defaultFontSizeFactorKey"

    /**
     * This is a resource id, not a size; the dimension itself is read when baseFontSizePx is
     * computed.
     */
    private const val FONT_BASE_SIZE_SP = R.dimen.cc_font_size_16sp

    private val appContext = CifraClubApp.appContext

    private var preferences = appContext
            .getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)
    private var fontSizeFactor = DEFAULT_FONT_SIZE_FACTOR

    private val baseFontSizePx = appContext.resources.run {
        // getDimension returns pixels already scaled by scaledDensity, so dividing it back out
        // gives the size in sp; for example, 16sp at scaledDensity 2 gives 32px / 2 = 16.
        val density = displayMetrics.scaledDensity
        getDimension(FONT_BASE_SIZE_SP) / density
    }

    var listener: FontSizeListener? = null
    val baseFontSize: Float = baseFontSizePx
    val scaledFontSize: Float
        get() = baseFontSizePx * fontSizeFactor

    /**
     * Runs after the property initializers above it, so preferences exist when the factor is
     * loaded; listener is still null at that point, so no callback fires.
     */
    init {
        loadFontSizeFactor()
    }

    val isDefaultFontSize: Boolean
        get() = fontSizeFactor == DEFAULT_FONT_SIZE_FACTOR

    val isLargestFontSize: Boolean
        get() = Math.abs(fontSizeFactor - MAX_FONT_FACTOR) < FONT_EXACT_COMPARISON_EPS

    val isSmallestFontSize: Boolean
        get() = Math.abs(fontSizeFactor - MIN_FONT_FACTOR) < FONT_EXACT_COMPARISON_EPS

    fun scaleByBase(factor: Float) = baseFontSizePx * factor

    fun increaseFontSize(): Float {
        // Example: from 1.0, five increases bring the factor to about 1.5; after that the guard
        // blocks further steps, and the call only returns the current size without notifying.
        if (fontSizeFactor < MAX_FONT_FACTOR) {
            fontSizeFactor += FONT_STEP
            listener?.onFontSizeChanged()
        }
        return scaleByBase(fontSizeFactor)
    }

    fun decreaseFontSize(): Float {
        if (fontSizeFactor > MIN_FONT_FACTOR) {
            fontSizeFactor -= FONT_STEP
            listener?.onFontSizeChanged()
        }
        return scaleByBase(fontSizeFactor)
    }

    fun resetFontSize(): Float {
        fontSizeFactor = DEFAULT_FONT_SIZE_FACTOR
        listener?.onFontSizeChanged()
        return scaleByBase(fontSizeFactor)
    }

    fun loadFontSizeFactor() {
        fontSizeFactor = preferences.getFloat(FONT_FACTOR_KEY, DEFAULT_FONT_SIZE_FACTOR)
        listener?.onFontSizeChanged()
    }

    fun saveFontSizeFactor() {
        Analytics.logFontSizeChanged(fontSizeFactor)
        // apply writes in the background; the in-memory factor is already current, so readers of
        // this object never wait for the write.
        preferences.edit().putFloat(FONT_FACTOR_KEY, fontSizeFactor).apply()
    }
}
