/*
 * Custom button that inflates a container and a label, then styles them from XML attributes or a
 * default. The constructor reads the title and an initial state ordinal from the styleable.
 * setState switches typeface, text color and background between the plain look and the highlighted
 * look, and setText changes only the label.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R

class ButtonComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val containerView: ViewGroup
    private val labelView: TextView

    init {
        View.inflate(context, R.layout.button_custom, this)
        // The !! makes a missing id in the inflated layout fail at construction rather than at
        // first use.
        containerView = findViewById<ViewGroup>(R.id.button_custom_container)!!
        labelView = findViewById<TextView>(R.id.button_custom_text)!!
        applyAttributes(attrs, context)
    }

    private fun applyAttributes(attrs: AttributeSet?, context: Context) {
        // A view created without attributes takes the elvis branch and gets the DEFAULT look.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ButtonComponentView)

            // index 1: title text
            labelView.text = array.getString(1)

            // DEFAULT's ordinal is the fallback, so an unset state attribute gives the plain look.
            val ordinal: Int = ButtonState.DEFAULT.ordinal

            // index 0: initial state ordinal
            val state = array.getInteger(0, ordinal)

            // The stored integer indexes values() directly: 0 is DEFAULT, 1 is HIGH_LIGHT, and any
            // other number throws.
            setState(ButtonState.values()[state])
            array.recycle()
        } ?: setState(ButtonState.DEFAULT)
    }

    fun setState(state: ButtonState) = when (state) {
        ButtonState.DEFAULT -> {
            labelView.setTypeface(null, Typeface.NORMAL)
            labelView.setTextColor(ContextCompat.getColor(context, R.color.floating_seek_bar_thumb))
            containerView.setBackgroundResource(R.drawable.button_component_default_shape)
        }
        ButtonState.HIGH_LIGHT -> {
            labelView.setTypeface(null, Typeface.BOLD)
            labelView.setTextColor(ContextCompat.getColor(context, R.color.white))
            containerView.setBackgroundResource(R.drawable.button_component_high_light_shape)
        }
    }

    enum class ButtonState {
        DEFAULT, HIGH_LIGHT
    }

    fun setText(text: String) {
        labelView.text = text
    }
}
