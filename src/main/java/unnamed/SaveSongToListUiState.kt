/*
 * Immutable UI state for saving a song to user lists, defaulting to all instruments and not
 * loading.
 */
package unnamed

data class SaveSongToListUiState(
    val artistDns: String = "",
    val songDns: String = "",
    val filter: TextInstrument = TextInstrument.All.ALL,
    val isLoading: Boolean = false,
    val userLists: List<Songbook> = emptyList(),
)
