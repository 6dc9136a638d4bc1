package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the app's compound views: a frame that inflates its own layout into itself. */
abstract class BaseCustomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
