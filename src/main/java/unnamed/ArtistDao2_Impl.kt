package unnamed

import android.content.ContentValues
import androidx.room.RoomDatabase

/** Generated-code stand-in for [ArtistDao2], written by hand. */
class ArtistDao2_Impl(db: RoomDatabase) : DaoSupport(db), ArtistDao2 {
    private fun values(a: Artist2) = ContentValues().apply {
        put("_id", a.id); put("name", a.name); put("url", a.url); put("img", a.image); put("img_color", a.imageColor)
        put("last_modified", dates.dateToString(a.lastModified))
    }

    override fun findById(id: Long) = one("SELECT * FROM artist WHERE _id = ?", id) {
        Artist2(it.long("_id"), it.str("name") ?: "", it.str("url") ?: "", it.str("img"), it.int("img_color"), it.date("last_modified"))
    }

    override fun deleteAll() = exec("DELETE FROM artist")
    override fun insert(artist: Artist2) { insert("artist", values(artist)) }
    override fun update(artist: Artist2) = update("artist", values(artist), "_id")
    override fun deleteById(id: Long) = exec("DELETE FROM artist WHERE _id = ?", id)
}
