/*
 * Persists the chosen sort FilterItem in SharedPreferences under a fixed key, falling back to
 * CUSTOM_ORDER when nothing is saved.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

class SortOptionStorage(
    private val sharedPref: SharedPreferences
) {
    var sortOption: FilterItem
        get() {
            val sortOptionValue = sharedPref.getString(KEY_SORT_OPTION, DEFAULT_SORT)
            // A non-null default is passed, and fromValue decides how an unknown stored string is
            // handled.
            return FilterItem.fromValue(sortOptionValue!!)
        }
        set(sortOption) {
            sharedPref.edit {
                putString(
                    KEY_SORT_OPTION,
                    sortOption.value
                )
            }
        }

    companion object {
        private const val KEY_SORT_OPTION = "list_details_filter_key"
        private val DEFAULT_SORT = FilterItem.CUSTOM_ORDER.value
    }
}
