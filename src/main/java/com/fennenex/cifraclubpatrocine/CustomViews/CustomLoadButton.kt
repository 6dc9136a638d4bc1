/*
 * Button view that swaps its label for a progress spinner while work runs. Construction reads the
 * text, background and text-colour attributes, then inflates the layout and applies them.
 * setLoadAnimation later toggles the label, the spinner and clickability on the main thread.
 * Touches on the inner container are forwarded to this view's performClick.
 */
package com.fennenex.cifraclubpatrocine.CustomViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.fennenex.cifraclub.R

class CustomLoadButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    lateinit var textButton: TextView

    var text: String? = ""
    var textColor: Int = Color.WHITE
    var backgroundStyle: Drawable? = null
    lateinit var load: ProgressBar

    /**
     * Must stay below the property declarations, because initializers run in textual order and
     * would otherwise overwrite the values read from attributes.
     */
    init {
        readAttributes(attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        inflate(context, R.layout.custom_load_button, this)
        textButton = findViewById(R.id.text_button)!!
        load = findViewById(R.id.load)!!

        load.visibility = View.GONE

        text?.let {
            textButton.text = it
        }

        textColor.let {
            textButton.setTextColor(it)
        }

        val frameLayout = findViewById<FrameLayout>(R.id.button_container)!!

        backgroundStyle?.let {
            frameLayout.background = it
        }

        frameLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                performClick()
            }
            // Returning false leaves the touch unconsumed, so it keeps going through the
            // container's normal handling.
            return@setOnTouchListener false
        }
    }

    private fun readAttributes(set: AttributeSet) {
        context.obtainStyledAttributes(set, R.styleable.CustomLoadButton).apply {
            // Null when the attribute is unset. initViews then keeps the layout's own text, and
            // setLoadAnimation never hides the label.
            text = getString(R.styleable.CustomLoadButton_text)
            backgroundStyle = getDrawable(R.styleable.CustomLoadButton_backgroundStyle)
            textColor = getInt(R.styleable.CustomLoadButton_textColor, Color.WHITE)
            recycle()
            initViews()
        }
    }

    fun setLoadAnimation(value: Boolean) {
        // Posting to the main looper lets callers on background threads toggle loading. Clicks
        // stay disabled for as long as the spinner shows.
        Handler(Looper.getMainLooper()).post {
            text?.let {
                textButton.visibility = if (value) View.INVISIBLE else View.VISIBLE
            }
            setLoadVisibility(value)
            isClickable = !value
        }
    }

    private fun setLoadVisibility(value: Boolean) {
        load.post {
            load.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
