/*
 * Custom FrameLayout that inflates a title, an image and a check mark. It fills them from XML
 * attributes when given, and callers can change each one afterwards.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.fennenex.cifraclub.R

class ImageTextCheckView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(
        context,
        attrs,
        defStyleAttr
) {

    private val titleText: AppCompatTextView
    private val image: AppCompatImageView
    private val checkImage: AppCompatImageView

    init {
        // Inflation must come first, since the findViewById calls below search this view's newly
        // inflated children.
        inflate(context, R.layout.image_text_check_component, this)
        titleText = findViewById(R.id.image_text_check_component_text)
        image = findViewById(R.id.image_text_check_component_image)
        checkImage = findViewById(R.id.image_text_check_component_check_image)
        // Without attrs, the text, image and check mark keep the inflated layout's defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ImageTextCheckComponentView)
            // Attributes are read by index: 1 is the title, 0 the image resource, 2 the checked
            // state, which defaults to hidden.
            titleText.text = typedArray.getString(1)
            image.setImageResource(typedArray.getResourceId(0, 0))
            checkImage.visibility = if (typedArray.getBoolean(2, false)) View.VISIBLE else View.INVISIBLE
            // The TypedArray is recycled once all three values are read.
            typedArray.recycle()
        }
    }

    fun setChecked(checked: Boolean) {
        // INVISIBLE keeps the check mark's space in the layout, so unchecking does not shift the
        // other views.
        checkImage.visibility = if (checked) View.VISIBLE else View.INVISIBLE
    }

    fun setImage(@DrawableRes res: Int) {
        image.setImageResource(res)
    }

    fun setTitleText(text: String) {
        titleText.text = text
    }

}
