/*
 * Tells whether the running device's Android API level is at least the given one.
 */
package unnamed

import android.os.Build

fun isAtLeast(androidApi: Int) = Build.VERSION.SDK_INT >= androidApi
