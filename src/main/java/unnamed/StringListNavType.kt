/*
 * A navigation argument type for nullable string lists. A Bundle stores the list as a string array
 * list, while serializeList and parseValue convert between a list and a bracket-wrapped,
 * URL-encoded route string.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavBackStackEntry

@StabilityInferred(parameters = 0)
object StringListNavType: NullableNavType<ArrayList<String>>() {

    fun serializeList(value: ArrayList<String>?): String {
        if (value == null) return ""

        // Empty items are written as an escaped marker
        val innerList = value.joinToString(separator = "", transform = { if (it.isEmpty()) "%02%03" else it })

        // The brackets wrap the joined items before encoding, and parseValue strips the first and
        // last characters as those brackets.
        return "[$innerList]".urlEncode()
    }

    override fun get(bundle: Bundle, key: String): ArrayList<String>? {
        return bundle.getStringArrayList(key)
    }

    /**
     * Returns null when the back stack entry has no arguments bundle.
     */
    fun getFromBackStackEntry(navBackStackEntry: NavBackStackEntry, key: String): ArrayList<String>? {
        return navBackStackEntry.arguments?.getStringArrayList(key)
    }

    override fun parseValue(value: String): ArrayList<String>? {
        if (value == "") return null
        if (value == "") return arrayListOf()

        return value
            .substring(1, value.length - 1) // removing brackets
            .split("")
            .map { if (it == "") "" else it }
            .toCollection(ArrayList())
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<String>?) {
        bundle.putStringArrayList(key, value)
    }
}
