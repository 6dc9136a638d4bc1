/*
 * Inflates a title, a label and a switch through a generated binding, presets the title and
 * checked state from XML, and reports the switch state to lambdas supplied by the caller. Both
 * listeners pass the state after the change, so callers never read the switch themselves.
 */
package com.fennenex.cifraclub.customViews.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.fennenex.cifraclub.R
import unnamed.TextSwitchComponentBinding

@StabilityInferred(parameters = 0)
class TextSwitchComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the binding exists when the attributes are applied; attachToParent
     * true adds the layout to this frame.
     */
    private val binding = TextSwitchComponentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TextSwitchComponentView)
            binding.run {
                titleView.text = typedArray.getString(1)

                // Only an explicit attribute overrides the layout's default checked state.
                if (typedArray.hasValue(0))
                    switchView.isChecked = typedArray.getBoolean(0, false)
            }
            typedArray.recycle()
        }
    }

    fun setSwitchListener(listener: (Boolean) -> Unit) {
        // A click listener, not a checked-change one, so setSwitchChecked never calls back; a
        // later call replaces the earlier listener.
        binding.switchView.setOnClickListener {
            listener(binding.switchView.isChecked)
        }
    }

    fun setLabelListener(listener: (Boolean) -> Unit) {
        binding.labelView.setOnClickListener {
            // toggle() flips the state without a click, so tapping the label does not also fire
            // the switch's own listener.
            binding.switchView.toggle()
            listener(binding.switchView.isChecked)
        }
    }

    fun setSwitchChecked(isChecked: Boolean) {
        binding.switchView.isChecked = isChecked
    }

    fun setTitleText(title: String) {
        binding.titleView.text = title
    }
}
