package unnamed

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase

/** Generated-code stand-in for [SongVersionDao2], written by hand. */
class SongVersionDao2_Impl(db: RoomDatabase) : DaoSupport(db), SongVersionDao2 {
    private fun read(c: Cursor) = SongVersionEntity(c.long("_id"), c.str("name"), c.int("id_api"), c.long("id_song") ?: -1, c.int("save_status") ?: -1,
        c.int("instrument"), c.date("last_modified") ?: java.util.Date(), c.date("created_at"), c.str("json"))

    private fun values(v: SongVersionEntity) = ContentValues().apply {
        put("_id", v.id); put("name", v.name); put("id_api", v.idApi); put("id_song", v.idSong); put("save_status", v.saveStatus)
        put("instrument", v.instrument); put("last_modified", dates.dateToString(v.lastModified)); put("created_at", dates.dateToString(v.createdAt)); put("json", v.json)
    }

    override fun insert(songVersion: SongVersionEntity) = insert("song_version", values(songVersion))
    override fun update(songVersion: SongVersionEntity) = update("song_version", values(songVersion), "_id")
    override fun deleteById(id: Long) = exec("DELETE FROM song_version WHERE _id = ?", id)
    override fun trimLargeJson() = exec("UPDATE song_version SET json = '' WHERE LENGTH(json) > 800000")
    override fun deleteAll() = exec("DELETE FROM song_version")
    override fun getSongVersionSummaryById(id: Long) =
        one("SELECT _id, name, id_api, id_song, save_status, instrument, last_modified, created_at FROM song_version WHERE _id = ?", id, read = ::read)
    override fun getSongVersionById(id: Long) = one("SELECT * FROM song_version WHERE _id = ?", id, read = ::read)
}
