/*
 * Holds a SearchArtist together with a song name as one immutable value.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

data class ValidationSongParams(
    val aristValidation: SearchArtist,
    val name: String,
)
