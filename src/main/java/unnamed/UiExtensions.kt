/*
 * Small Android UI helpers for parsing HTML strings, checking orientation and tablet layout, and
 * showing a dialog only once per tag.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennenex.cifraclub.R

fun String.fromHtmlText(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }

fun Context.getHtmlString(@StringRes id: Int, vararg args: Any): Spanned {
    // Format arguments are substituted before parsing, so any markup inside the args is parsed as
    // HTML too.
    return getString(id, *args).fromHtmlText()
}

fun Context.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.ab_is_tablet)
}

fun DialogFragment.showIfAbsent(fragmentManager: FragmentManager, tag: String){
    val dialogFragment = fragmentManager.findFragmentByTag(tag)

    if(dialogFragment == null){
        show(fragmentManager, tag)
    }
}
