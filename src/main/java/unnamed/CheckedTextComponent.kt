/*
 * Custom frame layout that inflates a title, a container and a divider, and shows them in a
 * checked or unchecked look. When built from XML, the constructor reads the title and initial
 * checked state from the styled attributes. After that, callers change the title, the verified
 * badge and the look through the public setters, which act directly on the inflated views.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.cifraclub.R

class CheckedTextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var titleText: AppCompatTextView
    private var checkedContainer: RelativeLayout
    private var divider: View

    private var checked = false

    init {
        inflate(getContext(), R.layout.text_checked_component, this)

        titleText = findViewById<AppCompatTextView>(R.id.text_checked_component_title)!!
        checkedContainer = findViewById<RelativeLayout>(R.id.text_checked_component)!!
        divider = findViewById<View>(R.id.text_checked_divider)!!

        // Attributes exist only when the view is inflated from XML; a view created in code keeps
        // the layout's default look until setChecked is called.
        if (attrs != null) {
            val styleParams =
                context.obtainStyledAttributes(attrs, R.styleable.TextCheckComponentView)

            // Values are read by index from the TextCheckComponentView styleable array, so the
            // indexes must match the order of the attributes in that array.
            titleText.text = styleParams.getString(1)
            checked = styleParams.getBoolean(
                0,
                false
            )
            setChecked(checked)

            // The TypedArray is recycled after its last read and must not be used after this.
            styleParams.recycle()
        }
    }

    fun showVerifiedBadge(show: Boolean = true) {
        // Only the right-hand drawable is given; the left, top and bottom drawables are cleared
        // too, and passing 0 for the right one removes the badge.
        titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) R.drawable.ic_selo_verificado else 0, 0)
    }

    /**
     * Changes only the appearance: checked uses the highlight colour and shows the divider, while
     * unchecked hides the divider with GONE, so it takes no space, and uses white.
     */
    fun setChecked(checked: Boolean) {
        if (checked) {
            checkedContainer.setBackgroundColor(resources.getColor(R.color.text_checked_component_checked_color))
            divider.visibility = VISIBLE
        } else {
            divider.visibility = GONE
            checkedContainer.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    fun setTitleText(text: String) {
        titleText.setText(text)
    }
}
