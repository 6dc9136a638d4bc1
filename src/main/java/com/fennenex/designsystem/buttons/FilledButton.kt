/*
 * Full-width button view that inflates its own layout into itself and routes text, text color,
 * background and click handling to the inner button. XML attributes are read once in init and
 * passed through the same public setters that code can call later.
 */
package com.fennenex.designsystem.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.fennenex.cifraclub.R
import unnamed.FilledButtonBinding

class FilledButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = FilledButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (attrs != null) {
            // Each attribute is read as a resource id, with -1 meaning unset, so only attributes
            // given in XML change the inflated defaults. The typed array is recycled after the
            // last read.
            val arrayAttr = context.obtainStyledAttributes(attrs, R.styleable.filledButtonStyleable)
            var id = arrayAttr.getResourceId(R.styleable.filledButtonStyleable_filledButtonTextAttr, -1)
            if (id != -1) {
                val text: String = context.resources.getString(id)
                setText(text)
            }
            id = arrayAttr.getResourceId(R.styleable.filledButtonStyleable_filledButtonBackgroundAttr, -1)
            if (id != -1) {
                setBackgroundImage(ContextCompat.getDrawable(context, id))
            }
            id = arrayAttr.getResourceId(R.styleable.filledButtonStyleable_filledButtonTextColorAttr, -1)
            if (id != -1) {
                setTextColor(ContextCompat.getColor(context, id))
            }
            arrayAttr.recycle()
        }
    }

    fun setText(text: String) {
        binding.button.text = text
    }

    fun setTextColor(color: Int) {
        binding.button.setTextColor(color)
    }

    /**
     * A null drawable leaves the current background in place and returns null instead of Unit.
     */
    fun setBackgroundImage(drawable: Drawable?): Unit? =
        drawable?.let {
            binding.button.background = it
        }

    /**
     * The listener goes to the inner button, which receives the touches, rather than to this
     * frame.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
