/*
 * Supplies songs as full, recent and favorite collections; favorites come as a set.
 */
package unnamed

interface SongListSource {
    fun getSongs(): List<SongItem>
    fun getRecentSongs(): List<SongItem>
    fun getFavoriteSongs(): Set<SongItem>
}
