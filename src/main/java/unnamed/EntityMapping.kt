/*
 * Builds a SongbookRecord from a SongList2, carrying over its id and song list.
 */
package unnamed

fun SongList2.toEntity() = SongbookRecord(
    songbookId = id,
    songs = songs,
)
