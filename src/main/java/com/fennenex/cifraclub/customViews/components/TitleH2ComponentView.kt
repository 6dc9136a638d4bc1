/*
 * Follows the same heading pattern with the H2 layout, but the text comes only from the XML
 * attribute at construction because no setter exists; built in code, the view shows the layout's
 * own text.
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
class TitleH2ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val titleText: AppCompatTextView

    init {
        View.inflate(context, R.layout.title_h2_component, this)
        titleText = findViewById<AppCompatTextView>(R.id.title_h2_text)!!
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TitleH2ComponentView)
            // Reading at index 0 must happen before recycle, because the array cannot be used
            // afterwards.
            titleText.text = typedArray.getString(0)
            typedArray.recycle()
        }
    }
}
