/*
 * Shows one note of a tone picker and styles it as DEFAULT, ORIGINAL or SELECTED. The state sets
 * text weight, text colour and container background together. The starting state comes from the
 * first ToneSelectorItemView XML attribute, read as an enum ordinal, or is DEFAULT when no
 * attributes are given.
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

class ToneSelectorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declaration order matters: the XML value is used as an index into values().
     */
    enum class ToneState {
        DEFAULT,
        ORIGINAL,
        SELECTED
    }

    private lateinit var containerView: ViewGroup
    private lateinit var noteTextView: TextView

    init {
        View.inflate(context, R.layout.tone_selector_item, this)

        containerView = findViewById<ViewGroup>(R.id.tone_selector_item_container)!!
        noteTextView = findViewById<TextView>(R.id.tone_selector_item_text)!!

        val a = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ToneSelectorItemView)
        }

        // The elvis branch runs only when attrs is null, since apply returns the non-null array.
        a?.apply {
            // Index 0 is the first attribute in the styleable; its value must be 0, 1 or 2, as any
            // other index fails in values()[...].
            val toneStateIndex = getInteger(0, ToneState.DEFAULT.ordinal)
            val toneStateValue = ToneState.values()[toneStateIndex]
            setState(toneStateValue)
            recycle()
        } ?: setState(ToneState.DEFAULT)
    }

    fun setNoteText(text: String) {
        noteTextView.text = text
    }

    /**
     * Each branch sets all three properties, so switching state fully replaces the previous look.
     */
    fun setState(state: ToneState) {
        when (state) {
            ToneState.DEFAULT -> {
                noteTextView.setTypeface(null, Typeface.NORMAL)
                noteTextView.setTextColor(ContextCompat.getColor(context, R.color.floating_seek_bar_thumb))
                containerView.setBackgroundResource(R.drawable.tone_item_selector_default)
            }
            ToneState.ORIGINAL -> {
                noteTextView.setTypeface(null, Typeface.BOLD)
                noteTextView.setTextColor(ContextCompat.getColor(context, R.color.c_orange_2))
                containerView.setBackgroundResource(R.drawable.tone_item_selector_original)
            }
            ToneState.SELECTED -> {
                noteTextView.setTypeface(null, Typeface.BOLD)
                noteTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
                containerView.setBackgroundResource(R.drawable.tone_item_selector_selected)
            }
        }
    }
}
