package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.domain.model.version.Version
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.base64ToByteArray
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.utils.toBase64Str

/**
 * Navigation argument types of the contribution graph for its parcelable values: in a route the
 * value travels as its parcel in base64, in a bundle (and so in the screen's saved state) as itself.
 */
open class ParcelNavType<T : Any>(
    private val write: (Parcel, T) -> Unit,
    private val read: (Parcel) -> T,
    private val putIn: (Bundle, String, T?) -> Unit,
    private val getFrom: (Bundle, String) -> T?,
) : DestinationsNavType<T?>() {
    override fun put(bundle: Bundle, key: String, value: T?) = putIn(bundle, key, value)
    override fun get(bundle: Bundle, key: String): T? = getFrom(bundle, key)
    override fun get(savedStateHandle: SavedStateHandle, key: String): T? = savedStateHandle.get<T>(key)
    override fun parseValue(value: String): T? = if (value == NULL) null else unmarshal(value.base64ToByteArray())
    override fun serializeValue(value: T?): String = if (value == null) NULL else encodeForRoute(marshal(value).toBase64Str())

    private fun marshal(value: T): ByteArray = Parcel.obtain().run { write(this, value); marshall().also { recycle() } }
    private fun unmarshal(bytes: ByteArray): T = Parcel.obtain().run {
        unmarshall(bytes, 0, bytes.size); setDataPosition(0); read(this).also { recycle() }
    }

    private companion object { const val NULL = "\u0002null\u0003" }
}

@Suppress("DEPRECATION")
private fun <T : Parcelable> single(cls: Class<T>) =
    ParcelNavType<T>({ p, v -> p.writeParcelable(v, 0) }, { it.readParcelable<T>(cls.classLoader)!! },
        { b, k, v -> b.putParcelable(k, v) }, { b, k -> b.getParcelable(k) })

@Suppress("UNCHECKED_CAST", "DEPRECATION")
private fun <T : Parcelable> list(cls: Class<T>) =
    ParcelNavType<ArrayList<T>>({ p, v -> p.writeList(v) }, { it.readArrayList(cls.classLoader) as ArrayList<T> },
        { b, k, v -> b.putParcelableArrayList(k, v) }, { b, k -> b.getParcelableArrayList(k) })

val contribNavType = single(Contrib::class.java)
val searchArtistNavType = single(SearchArtist::class.java)
val searchSongNavType = single(SearchSong::class.java)
val searchArtistArrayListNavType = list(SearchArtist::class.java)
val searchSongArrayListNavType = list(SearchSong::class.java)
@Suppress("DEPRECATION")
val versionArrayNavType = ParcelNavType<Array<Version>>({ p, v -> p.writeParcelableArray(v, 0) },
    { it.readParcelableArray(Version::class.java.classLoader)!!.map { v -> v as Version }.toTypedArray() },
    { b, k, v -> b.putParcelableArray(k, v) }, { b, k -> b.getParcelableArray(k)?.map { v -> v as Version }?.toTypedArray() })
