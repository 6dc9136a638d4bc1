package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * One page of a PageStackBottomSheet. The sheet calls onShow when the page comes up; close and
 * cancel are the page's own ways out. fixedExpanded keeps the sheet expanded in portrait too.
 */
abstract class Page @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    open val fixedExpanded: Boolean = false

    open fun onShow() {}

    open fun close() {}

    open fun cancel() {}
}
