/*
 * Reports whether runtime permissions are granted, counting every permission as granted on devices
 * below Android M.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager

object PermissionChecker {
     fun hasPermission(activity: Activity, permission: String) = !isMarshmallowOrLater() || activity.checkSelfPermission(permission) ==
            PackageManager.PERMISSION_GRANTED

     fun checkPermissions(activity: Activity, permissions: Array<String>): Array<Boolean> {
        // Starts all true so pre-M devices need no checks; on M and later each denied permission
        // clears its own slot, so the indexes match the input array.
        val grantedArray = Array(permissions.size) { true }

        if (isMarshmallowOrLater()) {
            for ((index, permission) in permissions.withIndex()) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    grantedArray[index] = false
                }
            }
        }

        return grantedArray
    }

      fun isMarshmallowOrLater() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
}
