package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.Artist

/** The saved artists, between the `artist` table and the Artist model. */
object ArtistDao3 {
    private val dao get() = CifraDatabase.database.artistDao

    fun getById(id: Long): Artist? = dao.findById(id)?.let { e ->
        Artist().apply { this.id = e.id; name = e.name; url = e.url; image = e.image; imageColor = e.imageColor }
    }

    // A stored artist is updated in place: replacing its row would delete its songs through the foreign key.
    fun save(artist: Artist) = Artist2(artist.id, artist.name, artist.url, artist.image, artist.imageColor)
        .let { if (dao.findById(artist.id) != null) dao.update(it) else dao.insert(it) }

    fun deleteById(id: Long) = dao.deleteById(id)
}
