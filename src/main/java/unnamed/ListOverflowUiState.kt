/*
 * State of one song list: an id that defaults to 0 and a nullable public flag.
 */
package unnamed

data class ListOverflowUiState(
    val songListId: Long = 0,
    val isPublicList: Boolean? = null
)
