/*
 * A FrameLayout that inflates a title-and-value layout into itself and fills its two text views
 * from XML attributes or from the setters.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.cifraclub.R

class TitleWithDescView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val titleView: AppCompatTextView
    private val valueView: AppCompatTextView

    init {
        // Inflating with this view as root attaches the children, which the findViewById calls
        // below depend on.
        View.inflate(context, R.layout.title_with_desc_component, this)
        titleView = findViewById(R.id.title_with_desc_component_title)
        valueView = findViewById(R.id.title_with_desc_component_value)

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleWithDescComponentView)
            // Indexes 0 and 1 follow the attribute order in the styleable; an attribute left out
            // of the XML gives null, clearing the text.
            titleView.text = attributes.getString(0)
            valueView.text = attributes.getString(1)
            // Returns the TypedArray for reuse; it must not be read after this.
            attributes.recycle()
        }
    }

    fun setTitleText(text: String) {
        titleView.text = text
    }

    fun setValueText(text: String) {
        valueView.text = text
    }
}
