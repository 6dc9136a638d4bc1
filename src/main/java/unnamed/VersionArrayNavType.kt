/*
 * Lets navigation carry an array of Version values, both as route text and as a Bundle parcelable
 * array.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import com.fennenex.cifraclub.domain.model.version.Version

/**
 * NavType to handle array of versions in navigation system.
 *
 * @property serializer the serializer of the versions.
 */
class VersionArrayNavType(private val serializer: NavTypeSerializer<Parcelable>) : NullableNavType<Array<Version>>() {
    /**
     * Serializes each version with the injected serializer, joins the pieces, wraps them in
     * brackets and URL-encodes the result.
     */
    override fun serializeValue(value: Array<Version>?): String {
        // A null array becomes an empty string, which parseValue turns back into null.
        if (value == null) {
            return ""
        }

        return "[${value.joinToString("") { v -> serializer.serialize(v) }}]".urlEncode()
    }

    override fun parseValue(serialized: String): Array<Version>? {
        if (serialized == "") {
            return null
        }

        if (serialized == "") {
            return arrayOf<Version>()
        }

        // Drops the first and last characters, the brackets, then splits the rest and casts each
        // deserialized piece to Version.
        return serialized.substring(1, serialized.length - 1).split("")
            .map { v -> serializer.deserialize(v) as Version }
            .toList()
            .toTypedArray()
    }

    /**
     * Reads the array stored by put straight from the Bundle and casts it, with no text parsing.
     */
    override fun get(bundle: Bundle, key: String): Array<Version>? {
        return bundle.getParcelableArray(key) as Array<Version>?
    }

    override fun getFromBackStackEntry(navBackStackEntry: NavBackStackEntry, key: String): Array<Version>? {
        return navBackStackEntry.arguments?.getParcelableArray(key) as Array<Version>?
    }

    /**
     * Stores the array as parcelables, which get and getFromBackStackEntry read back under the
     * same key.
     */
    override fun put(bundle: Bundle, key: String, value: Array<Version>?) {
        bundle.putParcelableArray(key, value)
    }
}
