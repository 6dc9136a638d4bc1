/*
 * Footer button with an optional image and a label read from XML, where the image can be limited
 * to landscape. The constructor reads the attributes, inflates the layout, applies the text and
 * the image, then runs onConfigurationChanged with the current configuration. Later configuration
 * changes repeat that visibility check. Whether hiding applies comes from a lazy value computed
 * once, on first use.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.cifraclub.R

class FloatingFooterButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var floatingButtonLabel: TextView
    private lateinit var floatingButtonImage: ImageView

    private val shouldHideImageDelegate = lazy(ShouldHideImageInitializer(this))
    private val shouldHideImage by shouldHideImageDelegate

    private var imageResId: Int? = null
    private var labelText: String? = null

    init {
        readAttributes(attrs)
    }

    private fun inflateViews() {
        View.inflate(context, R.layout.floating_footer_button, this)
        floatingButtonLabel = findViewById<TextView>(R.id.floating_button_text)!!
        floatingButtonImage = findViewById<ImageView>(R.id.floatingButtonImage)!!

        labelText?.let { floatingButtonLabel.text = it }

        imageResId?.let {
            floatingButtonImage.setImageResource(it)
            if (shouldHideImage) floatingButtonImage.visibility = View.GONE
        }
    }

    private fun readAttributes(attrs: AttributeSet) {

        with(context.obtainStyledAttributes(attrs, R.styleable.FloatingFooterButton)) {

            // index 0: image resource, index 1: label text
            imageResId = getResourceId(0, 0)

            labelText = getString(1)

            recycle()
        }

        // Inflation must follow the attribute reads, because inflateViews applies the stored label
        // and image.
        inflateViews()

        // Runs the orientation check once at creation, after inflation has assigned the lateinit
        // image view it touches.
        onConfigurationChanged(resources.configuration)
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)

        // Only landscape and portrait change the image; any other or null orientation leaves its
        // visibility as it is.
        if (shouldHideImage) when {
            configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE ->
                floatingButtonImage.visibility = View.VISIBLE
            configuration?.orientation == Configuration.ORIENTATION_PORTRAIT ->
                floatingButtonImage.visibility = View.GONE
        }
    }
}
