/*
 * Converts nullable string navigation arguments to and from the text form used in routes and
 * stores them in a Bundle through NavType.StringType. When a value is serialized, null, empty and
 * other strings each take their own branch, and ordinary text is passed through encodeArgument.
 * parseValue reverses this when a route is read, and the Bundle get and put methods are delegated.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

/**
 * Custom NavType for working with string values inside a [Bundle].
 */
object StringNavType : NullableNavType<String>() {
    /**
     * Gives null when the back stack entry has no arguments or the key is absent.
     */
    override fun get(navBackStackEntry: NavBackStackEntry, key: String): String? {
        return navBackStackEntry.arguments?.getString(key)
    }

    override fun serializeValue(value: String?): String {
        return if (value == null) {
            ""
        } else if (value.isEmpty()) {
            "%02%03"
        } else {
            encodeArgument(value)
        }
    }

    fun serializeArgument(argName: String, value: String?): String {
        // A value equal to the argument's own placeholder form is encoded directly, without going
        // through serializeValue.
        if ("{$argName}" == value) {
            return "" + encodeArgument(value)
        }
        return serializeValue(value)
    }

    override fun get(bundle: Bundle, key: String): String? {
        return NavType.StringType[bundle, key]
    }

    /**
     * Parses a string argument value.
     */
    override fun parseValue(value: String): String? {
        return if (value.startsWith("")) {
            value.removePrefix("")
        } else if (value == "") {
            null
        } else {
            if (value == "") "" else value
        }
    }

    override fun put(bundle: Bundle, key: String, value: String?) {
        NavType.StringType.put(bundle, key, value)
    }
}
