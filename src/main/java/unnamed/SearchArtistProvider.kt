/*
 * Holds one navigation argument type for SearchArtist values, built from a
 * ParcelableNavTypeSerializer for that class.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

object SearchArtistProvider {
    val Provider = ParcelableNavType(ParcelableNavTypeSerializer(SearchArtist::class.java))
}
