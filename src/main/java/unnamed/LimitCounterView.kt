/*
 * A limit counter view that inflates its layout binding into itself and hands its text view and
 * button to the LimitCounterView3 base through overrides.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LimitCounterView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LimitCounterView3(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as a child of this view during construction.
     */
    private val binding = LimitCounterBinding.inflate(LayoutInflater.from(context), this, true)

    override val limitCounterText: TextView get() = binding.limitCounterText

    /**
     * Each call replaces any earlier listener on the button.
     */
    override fun setClickListener(callback: () -> Unit) {
        binding.limitButton.setOnClickListener { callback() }
    }
}
