/*
 * Builds a new data source for each song and artist pair, then returns what it loads.
 */
package unnamed

import android.content.Context

class LocalSongsLoader(private val context: Context) {

    fun loadLocalSongs(songName: String, artistName: String): List<LocalSong> {
        val dataSource = LocalSongsDataSource(context, songName, artistName)
        return dataSource.loadLocalSongs()
    }
}
