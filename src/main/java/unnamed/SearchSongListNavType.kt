/*
 * Lets a navigation route carry an optional list of SearchSong items. Bundle reads and writes use
 * the platform parcelable-list calls. serializeValue and parseValue turn the list into route text
 * and back through the injected serializer.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import com.fennenex.cifraclub.domain.model.search.SearchSong

class SearchSongListNavType(
    private val serializer: NavTypeSerializer<Parcelable>,
) : NullableNavType<ArrayList<SearchSong>>() {
    override fun get(
        bundle: Bundle,
        key: String,
    ): ArrayList<SearchSong>? = bundle.getParcelableArrayList(key)

    override fun getFromBackStackEntry(
        navBackStackEntry: NavBackStackEntry,
        key: String,
    ): ArrayList<SearchSong>? = navBackStackEntry.arguments?.getParcelableArrayList(key)

    override fun parseValue(value: String): ArrayList<SearchSong>? {
        return when (value) {
            "" -> null
            "" -> arrayListOf()
            else -> value.substring(1, value.length - 1).split("").map { serializer.deserialize(it) as SearchSong }.toCollection(ArrayList())
        }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<SearchSong>?,
    ) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun serializeValue(value: ArrayList<SearchSong>?): String {
        return value?.joinToString("", "[", "]") { serializer.serialize(it) }?.urlEncode() ?: ""
    }
}
