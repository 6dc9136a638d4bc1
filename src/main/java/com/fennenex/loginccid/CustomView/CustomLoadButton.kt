/*
 * Frame-layout button that inflates a spinner and an optional title, swapping between them while
 * loading. setLoadAnimation posts to the main looper, and the spinner change is posted again on
 * the spinner view. As a result, the title hides and clicks stop one queue turn before the spinner
 * appears. The enabled background comes from the session theme colour.
 */
package com.fennenex.loginccid.CustomView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import unnamed.AppConfig
import com.fennenex.cifraclub.R
import unnamed.ResourceIds
import unnamed.ThemeColors2 as ThemeColors

class CustomLoadButton : FrameLayout {

    lateinit var load: ProgressBar
    lateinit var title: TextView
    var textString: String? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    fun setLoadAnimation(isOn: Boolean) {
        // Posting to the main looper lets callers switch the loading state from any thread.
        Handler(Looper.getMainLooper()).post { applyLoadState(isOn, this) }
    }

    /**
     * The title is hidden with INVISIBLE, which keeps its space in the layout; with no buttonText
     * it stays GONE and is left untouched.
     */
    fun applyLoadState(isOn: Boolean, customLoadButton: CustomLoadButton) {
        if (textString != null) {
            if (isOn) {
                customLoadButton.title.visibility = View.INVISIBLE
            } else {
                customLoadButton.title.visibility = View.VISIBLE
            }
        }
        setLoadVisibility(isOn)
        customLoadButton.isClickable = !isOn
    }

    private fun setLoadVisibility(isOn: Boolean) {
        load.post { applyLoadVisibility(isOn, this) }
    }

    fun applyLoadVisibility(isOn: Boolean, customLoadButton: CustomLoadButton) {
        if (isOn) {
            customLoadButton.load.visibility = View.VISIBLE
        } else {
            customLoadButton.load.visibility = View.GONE
        }
    }

    /**
     * textString must be read before initViews, which uses it to decide whether the title shows.
     */
    private fun readAttributes(attrs: AttributeSet) {
        val typedArrays = context.obtainStyledAttributes(attrs, R.styleable.CustomLoadButton)
        textString = typedArrays.getString(R.styleable.CustomLoadButton_buttonText)
        typedArrays.recycle()
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.load_button_layout, this)

        // The !! makes inflation throw if the layout lacks these ids.
        load = findViewById<ProgressBar>(ResourceIds.load)!!
        title = findViewById<TextView>(ResourceIds.finalize_text)!!
        load.visibility = View.GONE
        if (textString != null) {
            title.text = textString
        } else {
            title.visibility = View.GONE
        }
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (isEnabled) {
            // Uses the session theme colour when one exists, otherwise the enabledButton resource;
            // the disabled state always uses inactive.
            val themeColors: ThemeColors? = AppConfig.session().themeColors()
            setBackgroundColor(themeColors?.color() ?: resources.getColor(R.color.enabledButton))
        } else {
            setBackgroundColor(resources.getColor(R.color.inactive))
        }
    }
}
