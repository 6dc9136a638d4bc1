/*
 * Checks whether this app's recorded installer package is one of two listed names; a null
 * installer yields false.
 */
package unnamed

import android.content.Context

object InstallerChecker {

    fun isInstalledFromPlayStore(context: Context): Boolean {

        val validPackages = arrayListOf("com.android.vending", "com.google.android.feedback")
        return context.packageManager.getInstallerPackageName(context.packageName)?.let {
            validPackages.contains(it)
        } ?: false

    }

}
