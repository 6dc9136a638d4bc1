package unnamed

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase

/** Generated-code stand-in for [SongFromListDao], written by hand; the SQL is the interface's. */
class SongFromListDaoImpl(db: RoomDatabase) : DaoSupport(db), SongFromListDao {
    private fun read(c: Cursor) = SongFromList2(c.long("_id"), c.long("id_api"), c.str("url"), c.long("id_song") ?: 0, c.long("id_list") ?: 0,
        c.long("id_song_version") ?: 0, c.int("order_list") ?: 0, c.str("uuid"))

    private fun values(s: SongFromList2) = ContentValues().apply {
        put("_id", s.id); put("id_api", s.idApi); put("url", s.url); put("id_song", s.idSong); put("id_list", s.idList)
        put("id_song_version", s.idSongVersion); put("order_list", s.order); put("uuid", s.uuid)
    }

    override fun insert(songFromList: SongFromList2) = insert("song_from_list", values(songFromList))
    override fun update(songFromList: SongFromList2) = update("song_from_list", values(songFromList), "_id")
    override fun deleteAll() = exec("DELETE FROM song_from_list")
    override fun deleteById(id: Long) = exec("DELETE FROM song_from_list WHERE _id = ?", id)
    override fun countByList(idList: Long) = count("SELECT COUNT(_id) FROM song_from_list WHERE id_list = ?", idList)
    override fun findById(id: Long) = one("SELECT * FROM song_from_list WHERE _id = ?", id, read = ::read)
    override fun findEntries(idList: Long, idSong: Long) =
        list("SELECT * FROM song_from_list WHERE id_list = ? AND id_song = ?", idList, idSong, read = ::read)
    override fun getSongsByListOrderedByDate(idList: Long) = list("SELECT list.* FROM song_from_list AS list INNER JOIN song_version AS song " +
        "ON song._id = list.id_song_version AND list.id_list = ? ORDER BY song.created_at COLLATE UNICODE DESC", idList, read = ::read)
    override fun getSongsByListOrderedByOrder(idList: Long) = list("SELECT list.* FROM song_from_list AS list INNER JOIN song_version AS song " +
        "ON song._id = list.id_song_version AND list.id_list = ? ORDER BY list.order_list COLLATE UNICODE", idList, read = ::read)
    override fun countBySong(idSong: Long) = count("SELECT COUNT(_id) FROM song_from_list WHERE id_song = ?", idSong)
    override fun getLocalEntriesForSong(idList: Long, idSong: Long) = list("SELECT * FROM song_from_list WHERE id_list = ? AND id_song = ? " +
        "AND (id_api = -1 OR id_api IS NULL)", idList, idSong, read = ::read)
    override fun countByListLive(idList: Long) = flow("song_from_list") { countByList(idList) }
    override suspend fun getFavoriteSongs() = io {
        list("SELECT song_from_list.* FROM song_from_list INNER JOIN song_version AS song ON song._id = song_from_list.id_song_version " +
            "INNER JOIN list ON song_from_list.id_list = list._id AND list.type = 1 ORDER BY song.last_modified COLLATE UNICODE DESC", read = ::read)
    }
    override fun findByListAndCifraId(idList: Long, idCifraClub: Long) = one("SELECT song_from_list.* FROM song_from_list INNER JOIN song AS songCifra " +
        "ON song_from_list.id_song = songCifra._id AND song_from_list.id_list = ? AND songCifra.id_cifraclub = ?", idList, idCifraClub, read = ::read)
    override fun getByListAndVersionApi(idList: Long, versionIdApi: Int) = list("SELECT list.* FROM song_from_list AS list INNER JOIN song_version AS version " +
        "ON list.id_song_version = version._id AND list.id_list = ? AND version.id_api = ?", idList, versionIdApi, read = ::read)
    override fun countInSongbooks(idSong: Long) = flow("song_from_list", "song", "list") {
        count("SELECT COUNT(*) FROM song_from_list INNER JOIN song AS songCifra ON song_from_list.id_song = songCifra._id " +
            "INNER JOIN list AS songbook ON song_from_list.id_list = songbook._id AND songbook.type = 2 AND songCifra.id_cifraclub = ?", idSong)
    }
    override fun getByApiId(idApi: Long) = list("SELECT * FROM song_from_list WHERE id_api = ? ORDER BY order_list ASC", idApi, read = ::read)
    override suspend fun updateOrder(id: Long, order: Int) = io { exec("UPDATE song_from_list SET order_list = ? WHERE _id = ?", order, id) }
}
