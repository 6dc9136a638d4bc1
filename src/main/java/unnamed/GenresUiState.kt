/*
 * Immutable screen state for genre sections, with loading, error and pro-user flags.
 */
package unnamed

data class GenresUiState(
    val isOnLoading: Boolean = false,
    val errorType: Boolean = false,
    val genresSection: List<GenreSection> = emptyList(),
    val isPro: Boolean = false
)
