package unnamed

import android.content.Context
import android.provider.MediaStore

/** Reads the device's music from the media store; songs matching the sheet's song or artist come first. */
class LocalSongsDataSource(
    private val context: Context,
    private val songName: String,
    private val artistName: String,
) {
    fun loadLocalSongs(): List<LocalSong> {
        val songs = mutableListOf<LocalSong>()
        val columns = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID,
        )
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.IS_MUSIC + " != 0",
            null, MediaStore.Audio.Media.TITLE
        )?.use { c ->
            while (c.moveToNext()) {
                songs.add(LocalSong(
                    id = c.getLong(0),
                    title = c.getString(1).orEmpty(),
                    artist = c.getString(2).orEmpty(),
                    path = c.getString(3).orEmpty(),
                    duration = c.getInt(4),
                    albumArtPath = c.getString(5),
                ))
            }
        }
        return songs.sortedByDescending { matches(it.title, songName) || matches(it.artist, artistName) }
    }

    private fun matches(value: String, wanted: String) = wanted.isNotBlank() && value.contains(wanted, ignoreCase = true)
}
