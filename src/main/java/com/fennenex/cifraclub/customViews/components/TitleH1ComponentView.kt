/*
 * Inflates a single-text heading layout into this frame, takes its text from the first styleable
 * attribute when built from XML, and lets setText replace it later.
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
class TitleH1ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val titleText: AppCompatTextView

    init {
        View.inflate(context, R.layout.title_h1_component, this)
        // Construction fails at once if the layout lacks this id.
        titleText = findViewById<AppCompatTextView>(R.id.title_h1_text)!!
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TitleH1ComponentView)
            // A missing attribute yields null, which shows as empty text.
            titleText.text = typedArray.getString(0)
            typedArray.recycle()
        }
    }

    fun setText(text: String) {
        titleText.text = text
    }
}
