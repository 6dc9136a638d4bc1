/*
 * Opens another app by its package id. If the package has a launch intent, it logs the launch as
 * installed and starts the app in a new task. Otherwise it logs the launch as not installed and
 * shows the app's store listing, falling back to the web listing in an external browser when
 * nothing handles the market link. An app counts as installed only when getLaunchIntentForPackage
 * returns non-null.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fennenex.cifraclub.R

object AppLauncher {

    fun openPackage(activity: Activity, packageId: String) {
        if (isPackageInstalled(activity, packageId)) {
            Analytics.logLaunchApp(getPackageLabel(activity, packageId), true)
            launchPackage(activity, packageId)
        } else {
            Analytics.logLaunchApp(getPackageLabel(activity, packageId), false)
            openStoreListing(activity, packageId)
        }
    }

    fun launchPackage(activity: Activity?, packageId: String) {
        // Returns without doing anything when there is no activity or it is finishing, so nothing
        // starts from a closing screen.
        if (activity == null || activity.isFinishing) return
        val intent = activity.packageManager.getLaunchIntentForPackage(packageId)
        // Precondition: the package must have a launch intent, as openPackage checks through
        // isPackageInstalled, because a null intent throws here.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun openStoreListing(activity: Activity?, packageId: String) {
        if (activity == null || activity.isFinishing) return
        val intent: Intent
        try {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("market://details?id=$packageId")
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app can handle the market link, so open the web listing instead
            BrowserOpener.openInExternalBrowser(
                activity,
                "https://play.google.com/store/apps/details?id=$packageId")
        }
    }

    fun isPackageInstalled(context: Context, packageId: String): Boolean {
        return context.packageManager.getLaunchIntentForPackage(packageId) != null
    }

    /**
     * Compares the id with each package string resource in turn to get a fixed analytics name; an
     * unknown id gives an empty label.
     */
    fun getPackageLabel(activity: Activity, packageId: String): String = when {
            packageId == activity.resources.getString(R.string.package_tuner) -> "Afinador"
            packageId == activity.resources.getString(R.string.package_metronome) -> "Metronomo"
            packageId == activity.resources.getString(R.string.package_palheta) -> "Palheta"
            packageId == activity.resources.getString(R.string.package_palcomp3) -> "PalcoMP3"
            packageId == activity.resources.getString(R.string.package_letras) -> "Letras"
            else -> ""
        }

}
