/*
 * Opens a URL in another app by building a chooser from the activities that can view it, leaving
 * out this app's own package. It returns true only when a chooser was started.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import com.fennenex.cifraclub.R

object BrowserOpener {

    fun openInExternalBrowser(context: Context, url: String): Boolean {
        try {
            val baseIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val resolvedAppList: List<ResolveInfo> = context.packageManager.queryIntentActivities(baseIntent, 0)
            val intentList: MutableList<Intent> = mutableListOf()
            val currentPackageName = context.applicationContext.packageName
            resolvedAppList.forEach { resolvedAppInfo ->
                val packageName = resolvedAppInfo.activityInfo.packageName
                // Skipping our own package keeps the app from offering itself as a handler for the
                // link.
                if (currentPackageName != packageName) {
                    intentList += Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(baseIntent.data, baseIntent.type)
                        setPackage(baseIntent.`package`)
                        setComponent(ComponentName(packageName, resolvedAppInfo.activityInfo.name))
                    }
                }
            }
            if (intentList.size > 0) {
                // The first intent becomes the chooser's main target and the rest go in as initial
                // intents. For example, three browsers give one target plus an array of two.
                val plainIntent = Intent.createChooser(intentList.removeAt(0), context.getString(R.string.action_open_in_browser))
                plainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
                context.startActivity(plainIntent)
                return true
            }
        } catch (e: Exception) {
            // Any exception, for example from startActivity, is printed, and the method then
            // returns false.
            e.printStackTrace()
        }
        return false
    }
}
