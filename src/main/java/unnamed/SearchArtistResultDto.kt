/*
 * Gson DTO wrapping an artist search response and converting its artists to domain SearchArtist
 * models, with seoName becoming dns.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.domain.model.search.SearchArtist

data class SearchArtistResultDto(
    @SerializedName("response")
    private val response: SearchArtistResponsePayload
) {
    fun toSearchArtists(): List<SearchArtist> {
        // A null artists list yields an empty list.
        return response.artists?.map {
            SearchArtist(
                dns = it.seoName,
                id = it.id,
                name = it.name,
                image = it.imageUrl
            )
        } ?: emptyList()
    }
}
