/*
 * Stores a SharedPreferences instance once, on the first init call. isItemSet reads a boolean
 * keyed by the item type and defaults to false, but throws if init has not run.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

internal object PreferenceStore {

    private var preferences: SharedPreferences? = null

    fun isItemSet(itemType: MenuItem2.MenuItemType): Boolean {
        return preferences!!.getBoolean(itemType.toString(), false)
    }

    fun init(activity: Activity) {
        if (preferences == null) {
            preferences = activity.getPreferences(Context.MODE_PRIVATE)
        }
    }
}
