/*
 * Inflates a fixed image-and-title layout into this frame and fills both children from XML
 * attributes once, at construction. No setters exist, so the title and image can only come from
 * layout attributes.
 */
package com.fennenex.cifraclub.customViews.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.fennenex.cifraclub.R

@StabilityInferred(parameters = 0)
class ImageTextButtonComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val titleText: AppCompatTextView
    private val image: AppCompatImageView

    init {
        View.inflate(context, R.layout.image_text_button_component, this)
        // The !! makes construction fail at once if the inflated layout lacks either id.
        titleText = findViewById<AppCompatTextView>(R.id.image_text_button_component_text)!!
        image = findViewById<AppCompatImageView>(R.id.image_text_button_component_image)!!
        // Attributes exist only when inflated from XML; built in code, both children keep the
        // layout's own content.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ImageTextButtonComponentView)
            titleText.text = typedArray.getString(1)
            // A missing image attribute falls back to resource id 0.
            image.setImageResource(typedArray.getResourceId(0, 0))
            typedArray.recycle()
        }
    }
}
