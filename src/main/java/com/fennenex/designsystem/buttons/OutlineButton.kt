/*
 * Button view with a margin on every side that can switch into a loading state, in which the inner
 * button is disabled, its label is cleared and a loading view is shown. setText caches the label
 * in a field so that leaving the loading state can put it back; text set on the inner button any
 * other way bypasses that cache.
 */
package com.fennenex.designsystem.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.fennenex.cifraclub.R
import unnamed.DimensionUtils
import unnamed.OutlineButtonBinding

class OutlineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last label passed to setText, restored by setLoadingStatus(false). It stays empty until
     * setText is called.
     */
    private var text: String = ""

    private val binding = OutlineButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setMargin(context)
        if (attrs != null) {
            val arrayAttr = context.obtainStyledAttributes(attrs, R.styleable.outlineButtonStyleable)
            val id = arrayAttr.getResourceId(R.styleable.outlineButtonStyleable_outlineButtonTextAttr, -1)
            if (id != -1) {
                val text = context.resources.getString(id)
                setText(text)
            }
            // Boolean flag, false by default; when true, the outline drawable replaces the
            // inflated background.
            val isOutlineBackground = arrayAttr.getBoolean(R.styleable.outlineButtonStyleable_outlineButtonBackgroundAttr, false)
            if (isOutlineBackground) applyOutlineBackground()
            arrayAttr.recycle()
        }
    }

    private fun setMargin(context: Context) {
        val margin = DimensionUtils.toPixelOffset(context, resources.getDimension(R.dimen.buttonMargin))
        val paramsButton = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        paramsButton.setMargins(margin, margin, margin, margin)
        this.layoutParams = paramsButton
    }

    var isButtonEnabled: Boolean
        get() = binding.button.isEnabled
        set(enabled) {
            binding.button.isEnabled = enabled
        }

    fun setText(text: String) {
        binding.button.text = text
        this.text = text
    }

    fun applyOutlineBackground() {
        binding.button.background = ContextCompat.getDrawable(context, R.drawable.bg_outline_button)
    }

    /**
     * Passing true disables the button and blanks its label. Passing false re-enables it and
     * restores the cached text, so a button disabled through isButtonEnabled becomes enabled
     * again.
     */
    fun setLoadingStatus(isVisible: Boolean) {
        binding.button.isEnabled = !isVisible
        binding.loadingView.isVisible = isVisible
        binding.button.text = if (isVisible) "" else text
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
