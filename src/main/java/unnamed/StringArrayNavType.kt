/*
 * Navigation argument type for nullable string arrays, kept in a Bundle as a string array and
 * passed in routes as a bracketed, URL-encoded string. toNavString writes that form, passing each
 * element through EmptyStringMapper, and turns null into an empty string.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

object StringArrayNavType : NullableNavType<Array<String>>() {
    override fun get(bundle: Bundle, key: String): Array<String>? {
        return bundle.getStringArray(key)
    }

    override fun parseValue(value: String): Array<String>? {
        // The first and last characters, the brackets, are dropped before splitting.
        return if (value == "") null
        else if (value == "") emptyArray()
        else value
            .let { it.subSequence(1, it.length - 1) }
            .split("")
            .map { if (it == "") "" else it }
            .toTypedArray()
    }

    override fun put(bundle: Bundle, key: String, value: Array<String>?) {
        bundle.putStringArray(key, value)
    }

    fun getFromBackStackEntry(navBackStackEntry: NavBackStackEntry, key: String): Array<String>? {
        return navBackStackEntry.arguments?.getStringArray(key)
    }

    fun toNavString(value: Array<String>?): String {
        return if (value == null) "" else urlEncode("[" + value.joinToString("", transform = EmptyStringMapper) + "]")
    }
}
