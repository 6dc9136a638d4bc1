/*
 * Inflates a card layout with a title, image, lock icon and tag label into this frame, seeds the
 * title and image from XML attributes, and then lets callers change each part through setters. The
 * lock and tag start in whatever state the layout gives them, and only the setters show or hide
 * them.
 */
package com.fennenex.cifraclub.customViews.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.fennenex.cifraclub.R

@StabilityInferred(parameters = 0)
class ImageTextComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val titleText: AppCompatTextView
    private val image: AppCompatImageView
    private val lock: AppCompatImageView
    private val tagText: AppCompatTextView

    init {
        View.inflate(context, R.layout.image_text_item_component, this)
        titleText = findViewById<AppCompatTextView>(R.id.image_text_component_text)!!
        image = findViewById<AppCompatImageView>(R.id.image_text_component_image)!!
        lock = findViewById<AppCompatImageView>(R.id.image_text_component_lock)!!
        tagText = findViewById<AppCompatTextView>(R.id.image_text_component_tag)!!
        // Read only when inflated from XML, with the title at styleable index 1 and the image id
        // at index 0; recycle must follow the last read.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ImageTextComponentView)
            titleText.text = typedArray.getString(1)
            image.setImageResource(typedArray.getResourceId(0, 0))
            typedArray.recycle()
        }
    }

    fun setTitleText(text: String) {
        titleText.text = text
    }

    fun setImage(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

    fun setLockStatus(isLocked: Boolean) {
        // GONE, not INVISIBLE, so a hidden lock takes up no space.
        lock.visibility = if (isLocked) VISIBLE else GONE
    }

    /**
     * A String argument resolves to this overload rather than View.setTag(Object), so it sets the
     * label and stores no view tag. Once shown, no method here hides the label again.
     */
    fun setTag(tag: String) {
        tagText.text = tag
        tagText.visibility = VISIBLE
    }
}
