/*
 * Wraps the database's song version DAO in a singleton that converts between SongVersion models
 * and SongVersionEntity rows. save works as an upsert by id: an existing row is updated, and
 * otherwise a new row is inserted.
 */
package unnamed

import android.database.sqlite.SQLiteConstraintException
import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SongVersion

object SongVersionDao {
	enum class SaveStatus {
		NOT_SAVED,
		SAVED,
		NOT_MODIFIED,
	}
	
	fun getDatabase(): CifraDatabase {
		return CifraDatabase.database
	}
	
	fun clearAll() {
		getDatabase().songVersionDao.deleteAll()
	}
	
	fun clearCache() {
		getDatabase().songVersionDao.trimLargeJson()
	}
	
	fun deleteById(id: Long) {
		getDatabase().songVersionDao.deleteById(id)
	}
	
	fun save(songVersion: SongVersion): Long {
		// Copies the model into an entity; idSong and saveStatus are converted to Long and Int for
		// storage.
		val songVersionEntity = SongVersionEntity(
            id = songVersion.id,
			name = songVersion.name,
			idApi = songVersion.idApi,
			idSong = songVersion.idSong.toLong(),
			saveStatus = songVersion.saveStatus.toInt(),
            instrument = songVersion.instrumentType,
            lastModified = songVersion.modifiedAt,
            createdAt = songVersion.createdAt,
            json = songVersion.jsonCifra,
        )
        
        // An update happens only when the id is non-null and a row with that id exists. A null or
        // unknown id falls through to insert.
        songVersion.id?.let { id ->
            if (getDatabase().songVersionDao.getSongVersionById(id) != null) {
                getDatabase().songVersionDao.update(songVersionEntity)
                return id
            }
        }
        // Returns the new row id, or -1 when the insert breaks a database constraint.
        return try {
            getDatabase().songVersionDao.insert(songVersionEntity)
        } catch (ex: SQLiteConstraintException) {
            -1L
        }
	}
	
	fun getById(id: Long): SongVersion? {
		val songVersionEntity = getDatabase().songVersionDao.getSongVersionById(id)
		return songVersionEntity?.let { SongVersion(it) }
	}
	
	fun getByApiId(id: Long): SongVersion? {
		val songVersionEntity = getDatabase().songVersionDao.getSongVersionSummaryById(id)
		return songVersionEntity?.let { SongVersion(it) }
	}
}
