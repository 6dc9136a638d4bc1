/*
 * Carries a search query together with an artist identifier.
 */
package unnamed

data class SearchSongUseCaseParams(
    val query: String,
    val artistDns: String
)
