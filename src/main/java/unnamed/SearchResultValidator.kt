/*
 * Checks that a search response holds a non-null song list, and logs a malformed-lists error when
 * it does not.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.old.api.SearchResponseApiV2Entity
import com.fennenex.cifraclub.exceptions.MalformedSearchErrorCode
import com.fennenex.cifraclub.exceptions.MalformedSearchException

object SearchResultValidator {
    fun isValidArtistSongResult(
        artistSongResult: SearchResponseApiV2Entity
    ): Boolean {
        // A null response and a null songs field both fail, while an empty list still counts as
        // valid.
        if (artistSongResult.response?.songs != null) {
            return true
        }

        // Report the malformed result
        Logger.logError(
            MalformedSearchException(
                MalformedSearchErrorCode.MALFORMED_LISTS
            ), "malformed search result"
        )
        return false
    }
}
