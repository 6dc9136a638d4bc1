/*
 * Maps a song list model to its UI model, converting each song with toListItem.
 */
package unnamed

fun SongListModel.toUiModel(): SongListUiModel {
    val songs = this.songs.map { it.toListItem() }
    return SongListUiModel(
        name = name,
        listItem = songs
    )
}
