package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

/** What the validation call checks: an artist name, or a song name under a known artist. */
sealed class SearchRequests {
    abstract fun toValidateSearchDto(): ValidateSearchDTO

    data class SearchArtistRequest(val name: String) : SearchRequests() {
        override fun toValidateSearchDto() = ValidateSearchDTO(artist = ArtistValidationDto(name = name))
    }

    data class SearchSongRequest(val artist: SearchArtist, val name: String) : SearchRequests() {
        override fun toValidateSearchDto() = ValidateSearchDTO(
            artist = ArtistValidationDto(id = artist.id, name = artist.name, slug = artist.dns),
            song = ValidateSongDto(name = name),
        )
    }
}
