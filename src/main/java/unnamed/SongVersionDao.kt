package unnamed

import android.database.sqlite.SQLiteConstraintException
import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SongVersion

object SongVersionDao {
	/**
	 * The save status is stored as an Int on the entity.
	 */
	enum class SaveStatus {
		NOT_SAVED,
		SAVED,
		NOT_MODIFIED,
	}
	
	fun getDatabase(): CifraDatabase {
		return CifraDatabase.getDatabase()
	}
	
	fun clearAll() {
		getDatabase().artistDao().deleteAll()
	}
	
	fun clearCache() {
		getDatabase().artistDao().trimLargeJson()
	}
	
	fun deleteById(id: Long) {
		getDatabase().artistDao().deleteById(id)
	}
	
	fun save(songVersion: SongVersion): Long {
		val songVersionEntity = SongVersionEntity(
            id = songVersion.id,
			name = songVersion.name,
			idApi = songVersion.idApi,
			idSong = songVersion.idSong.toLong(),
			saveStatus = songVersion.saveStatus.toInt(),
            instrumentType = songVersion.instrumentType,
            modifiedAt = songVersion.modifiedAt,
            createdAt = songVersion.createdAt,
            jsonCifra = songVersion.jsonCifra,
        )
        
        // If the id is set and the row exists, the row is updated and the same id is returned.
        songVersion.id?.let { id ->
            if (getDatabase().artistDao().getSongVersionById(id) != null) {
                getDatabase().artistDao().update(songVersionEntity)
                return id
            }
        }
        // Otherwise the entity is inserted and the new row id returned, or -1 on a constraint
        // conflict.
        return try {
            getDatabase().artistDao().insert(songVersionEntity)
        } catch (ex: SQLiteConstraintException) {
            -1L
        }
	}
	
	fun getById(id: Long): SongVersion? {
		val songVersionEntity = getDatabase().artistDao().getSongVersionById(id)
		return songVersionEntity?.let { SongVersion(it) }
	}
	
	fun getByApiId(id: Long): SongVersion? {
		val songVersionEntity = getDatabase().artistDao().getSongVersionSummaryById(id)
		return songVersionEntity?.let { SongVersion(it) }
	}
}
