/*
 * Supplies the total count used when checking the list limit.
 */
package unnamed

interface ListSongDao {
    suspend fun countSongs(): Int
}
