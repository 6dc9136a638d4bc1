package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.Song

/** The saved songs, between the `song` table and the Song model. */
object SongDao3 {
    private val dao get() = CifraDatabase.database.syncListDao

    // The DAO's single-row queries fail when no row matches.
    fun getById(id: Long): Song? = runCatching { dao.findById(id) }.getOrNull()?.let { Song(it) }

    fun getByIdCifraClub(idCifraClub: Long): Song? = runCatching { dao.findByCifraClubId(idCifraClub) }.getOrNull()?.let { Song(it) }

    fun countByArtistId(idArtist: Long): Int = dao.countByArtist(idArtist)

    fun deleteById(id: Long) = dao.deleteById(id)

    // A stored song is updated in place: replacing its row would delete its versions and list entries through the foreign keys.
    fun save(song: Song): Long = SongEntity(song.id, song.idCifraClub, song.idLetras, song.currentVersion, song.name ?: "", song.url ?: "", song.idArtist ?: -1, song.lastAccess)
        .let { if (song.id != null && getById(song.id) != null) { dao.update(it); song.id } else dao.insert(it) }
}
