/*
 * Builds a SearchSongListNavType from a Parcelable serializer for SearchSong.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchSong

val searchSongAdapter = SearchSongListNavType(
    ParcelableNavTypeSerializer(SearchSong::class.java)
)
