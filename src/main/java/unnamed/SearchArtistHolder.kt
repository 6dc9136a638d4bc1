package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

/**
 * Holds the shared navigation argument built for [SearchArtist].
 */
object SearchArtistHolder {

    /**
     * Built once, so every caller shares one argument and serializer.
     */
    private val instance =
        NavArgument<SearchArtist>(ParcelableNavTypeSerializer(SearchArtist::class.java))

    fun getInstance() = instance
}
