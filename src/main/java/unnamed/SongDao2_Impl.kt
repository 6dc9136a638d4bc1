package unnamed

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase

/** Generated-code stand-in for [SongDao2], written by hand. */
class SongDao2_Impl(db: RoomDatabase) : DaoSupport(db), SongDao2 {
    private fun read(c: Cursor) = SongEntity(c.long("_id"), c.long("id_cifraclub"), c.long("id_letras"), c.long("current_version"),
        c.str("name") ?: "", c.str("url") ?: "", c.long("id_artist") ?: -1, c.date("last_access"))

    private fun values(s: SongEntity) = ContentValues().apply {
        put("_id", s.id); put("id_cifraclub", s.idCifraClub); put("id_letras", s.idLetras); put("current_version", s.currentVersion)
        put("name", s.name); put("url", s.url); put("id_artist", s.idArtist); put("last_access", dates.dateToString(s.lastAccess))
    }

    override fun findById(id: Long) = one("SELECT * FROM song WHERE _id = ?", id, read = ::read)!!
    override fun deleteAll() = exec("DELETE FROM song")
    override fun deleteById(id: Long) = exec("DELETE FROM song WHERE _id = ?", id)
    override fun findByCifraClubId(IdCifraClub: Long) = one("SELECT * FROM song WHERE id_cifraclub = ?", IdCifraClub, read = ::read)!!
    override fun update(song: SongEntity) = update("song", values(song), "_id")
    override fun countByArtist(idArtist: Long) = count("SELECT COUNT(_id) FROM song WHERE id_artist = ?", idArtist)
    override fun insert(song: SongEntity) = insert("song", values(song))
}
