package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The base of the app's composite views: a frame that holds the layout each view inflates. */
open class BaseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
