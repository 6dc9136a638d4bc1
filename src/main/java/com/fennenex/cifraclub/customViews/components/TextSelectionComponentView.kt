/*
 * Inflates a title-over-value row into this frame. XML attributes give both texts at construction,
 * and the two setters replace them afterwards, each touching only its own view.
 */
package com.fennenex.cifraclub.customViews.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.fennenex.cifraclub.R

@StabilityInferred(parameters = 0)
class TextSelectionComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val titleText: AppCompatTextView
    private val valueText: AppCompatTextView

    init {
        View.inflate(context, R.layout.text_selection_component, this)
        titleText = findViewById<AppCompatTextView>(R.id.text_selection_title)!!
        valueText = findViewById<AppCompatTextView>(R.id.text_selection_value)!!

        // Skipped when built in code. The title is at styleable index 0 and the value at index 1;
        // a missing attribute gives null, which shows as empty text.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TextSelectionComponentView)
            titleText.text = typedArray.getString(0)
            valueText.text = typedArray.getString(1)
            typedArray.recycle()
        }
    }

    fun setTitleText(text: String) {
        titleText.text = text
    }

    fun setValueText(text: String) {
        valueText.text = text
    }
}
