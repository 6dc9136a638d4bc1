/*
 * Navigation argument type for an optional SearchSong. In bundles it is stored as a Parcelable
 * under the key. In route strings it goes through the injected NavTypeSerializer, with a fixed
 * marker string standing for null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import com.fennenex.cifraclub.domain.model.search.SearchSong

class SearchSongNavType(private val stringSerializer: NavTypeSerializer<Parcelable>) :
    NullableNavType<SearchSong>() {


    override fun put(bundle: Bundle, key: String, value: SearchSong?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): SearchSong? {
        return bundle.getParcelable(key)
    }

    fun getSongFromEntry(navBackStackEntry: NavBackStackEntry, key: String): SearchSong? {
        return navBackStackEntry.arguments?.getParcelable(key)
    }

    /**
     * Only the exact marker gives null; anything else is deserialized and cast to SearchSong.
     */
    override fun parseValue(value: String): SearchSong? {
        if (value == "\u0002null\u0003") return null
        return stringSerializer.deserialize(value) as SearchSong
    }

    override fun serializeValue(value: SearchSong?): String {
        if (value == null) return "%02null%03"
        // Non-null songs are serialized, then URL-encoded so the text can sit inside a route.
        return stringSerializer.serialize(value).urlEncode()
    }

}
