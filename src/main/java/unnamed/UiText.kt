package unnamed

import android.content.Context
import androidx.annotation.StringRes

/** A text for the UI, resolved against the screen's context when shown. */
sealed class UiText {
    class Resource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    fun asString(context: Context): String = when (this) {
        is Resource -> context.getString(resId, *args)
    }
}
