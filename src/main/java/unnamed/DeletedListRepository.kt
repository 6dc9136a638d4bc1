/*
 * Maps DeletedList models to and from DeletedListEntity rows through favoriteDao of the shared
 * database, and keeps no state of its own. Reads turn entities into models, and save builds an
 * entity and picks insert or update depending on whether a row with that id already exists.
 */
package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.DeletedList

object DeletedListRepository {

    /**
     * CifraDatabase.database is called again on every access, not cached here.
     */
    private val database: CifraDatabase get() = CifraDatabase.database

    fun deleteAll() {
        database.favoriteDao.deleteAll()
    }

    fun deleteById(id: Long) {
        database.favoriteDao.deleteById(id)
    }

    private fun toDeletedLists(syncLogEntity: List<DeletedListEntity>?): ArrayList<DeletedList> {
        val deletedLists: ArrayList<DeletedList> = ArrayList()
        // A null result from the DAO becomes an empty list, so callers of getAll never receive
        // null.
        if (syncLogEntity != null) {
            for (entity in syncLogEntity) {
                deletedLists.add(DeletedList(entity))
            }
        }
        return deletedLists
    }

    /**
     * A missing row maps to null rather than to an empty model.
     */
    private fun toDeletedList(deletedListEntity: DeletedListEntity?): DeletedList? {
        val deletedList: DeletedList?
        deletedList = if (deletedListEntity != null) {
            DeletedList(deletedListEntity)
        } else {
            null
        }
        return deletedList
    }

    fun getAll(): ArrayList<DeletedList> {
        return toDeletedLists(database.favoriteDao.getAll())
    }

    fun getById(id: Long): DeletedList? {
        return toDeletedList(database.favoriteDao.getById(id))
    }

    fun save(deletedList: DeletedList) {
        val deletedListEntity = DeletedListEntity(deletedList.id, deletedList.idCifraClub, deletedList.timestamp)
        // A null id inserts with no lookup. With an id of 5 and no row for it, the row is
        // inserted, and if row 5 exists it is updated.
        if (deletedList.id == null || database.favoriteDao.findById(deletedList.id!!) == null) {
            database.favoriteDao.insert(deletedListEntity)
        } else {
            database.favoriteDao.update(deletedListEntity)
        }
    }
}
