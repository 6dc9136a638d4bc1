package unnamed

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.fennenex.cifraclub.R

/** The in-app browser's menu for the shown page: share it, open it in the device's browser, reload. */
class BrowserOptionsDialog(private val url: String, private val onReload: () -> Unit) {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setItems(R.array.browser_options) { _, which ->
                when (which) {
                    0 -> activity.startActivity(Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))
                    1 -> BrowserOpener.openInExternalBrowser(activity, url)
                    else -> onReload()
                }
            }
            .show()
    }
}
