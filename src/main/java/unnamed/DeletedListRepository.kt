package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.DeletedList

object DeletedListRepository {

    /**
     * CifraDatabase.getDatabase() is called again on every access, not cached here.
     */
    private val database: CifraDatabase get() = CifraDatabase.getDatabase()

    fun deleteAll() {
        database.deletedListDao().deleteAll()
    }

    fun deleteById(id: Long) {
        database.deletedListDao().deleteById(id)
    }

    /**
     * A null list from the DAO becomes an empty list, so callers never get null.
     */
    private fun toDeletedLists(syncLogEntity: List<DeletedListEntity>?): ArrayList<DeletedList> {
        val deletedLists: ArrayList<DeletedList> = ArrayList()
        if (syncLogEntity != null) {
            for (entity in syncLogEntity) {
                deletedLists.add(DeletedList(entity))
            }
        }
        return deletedLists
    }

    /**
     * Maps null to null; otherwise wraps the entity.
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
        return toDeletedLists(database.deletedListDao().getAll())
    }

    fun getById(id: Long): DeletedList? {
        return toDeletedList(database.deletedListDao().getById(id))
    }

    /**
     * Inserts when the id is null or no row has that id, and updates otherwise.
     */
    fun save(deletedList: DeletedList) {
        val deletedListEntity = DeletedListEntity(deletedList.getId(), deletedList.getIdCifraClub(), deletedList.getTimestamp())
        if (deletedList.getId() == null || database.deletedListDao().findById(deletedList.getId()!!) == null) {
            database.deletedListDao().insert(deletedListEntity)
        } else {
            database.deletedListDao().update(deletedListEntity)
        }
    }
}
