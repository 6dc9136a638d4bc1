/*
 * Reads, saves and deletes song lists through the database's historyDao, converting each
 * ListEntity into a SongList. The init block runs on first access to the object and saves a
 * default list for every ListType that has none, so any first call touches the database. Read
 * methods return null or an empty list when the DAO yields null. saveList either updates a row in
 * place or inserts a new one.
 */
package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SongList

internal object SongListRepository {

    /**
     * This runs on first access to the object. It creates and saves a list for each type from
     * ListType.getAll() that has none, so first use touches the database.
     */
    init {
        for (listType: ListType in ListType.getAll()) {
            // On later starts these lists already exist in the database, so nothing is added a
            // second time.
            if (getFirstListByType(listType.idLocal) == null) {
                saveList(SongList(listType))
            }
        }
    }

    /**
     * Read on each call rather than cached in the object.
     */
    fun getDatabase() = CifraDatabase.database

    fun isListPresent(id: Long): Boolean? {
        // Returns the list's public flag from isPublic rather than checking that the list exists,
        // and a null from the DAO is returned as is.
        return getDatabase().historyDao.isPublic(id)
    }

    fun getFirstListByType(type: Int): SongList? {
        // Takes element 0 in whatever order getByType returns, and both a null and an empty result
        // give null.
        return getDatabase().historyDao.getByType(type)?.let { entitiesList ->
            if (entitiesList.isNotEmpty()) {
                SongList(entitiesList[0])
            } else {
                null
            }
        }
    }

    fun getListById(listId: Long): SongList? {
        val listEntity = getDatabase().historyDao.getById(listId) ?: return null
        return SongList(listEntity)
    }

    fun getListByCifraClubId(listIdCifraClub: Long): SongList? {
        val listEntity = getDatabase().historyDao.getByCifraclubId(listIdCifraClub) ?: return null
        return SongList(listEntity)
    }

    fun getAllLists(): ArrayList<SongList> {
        val entities = getDatabase().historyDao.getAll()
        val lists = ArrayList<SongList>()
        if (entities != null) {
            for (entity in entities) {
                lists.add(SongList(entity))
            }
        }
        return lists
    }

    /**
     * This is equivalent to getListsByType(ListType.COMMON.idLocal).
     */
    fun getCommonLists(): ArrayList<SongList> {
        val commonListEntities: List<ListEntity>? = getDatabase().historyDao.getByType(ListType.COMMON.idLocal)
        val commonList = ArrayList<SongList>()
        if (commonListEntities != null) {
            for (commonListEntity in commonListEntities) {
                commonList.add(SongList(commonListEntity))
            }
        }
        return commonList
    }

    fun getListsByType(type: Int): ArrayList<SongList> {
        val entities = getDatabase().historyDao.getByType(type)
        val lists = ArrayList<SongList>()
        if (entities != null) {
            for (entity in entities) {
                lists.add(SongList(entity))
            }
        }
        return lists
    }


    fun saveList(songList: SongList): Long {
        val listEntity = ListEntity(songList.id, songList.name, songList.listType,
            songList.order, songList.createdAt, songList.masterTimeStamp, songList.idCifraClub, songList.`public`)

        // se a lista já existe, atualiza em vez de inserir
        if (songList.id != null) {
            // A list that has an id is updated only if a row with that id is still present, and
            // its own id is then returned.
            if (getDatabase().historyDao.getById(songList.id) != null) {
                getDatabase().historyDao.update(listEntity)
                return songList.id!!
            }
        }

        // Reached for a null id or an id with no row, and returns the id that insert reports.
        return getDatabase().historyDao.insert(listEntity)
    }

    fun updateListVisibility(listId: Long, listIsVisible: Boolean) {
        getDatabase().historyDao.setPublic(listId, listIsVisible)
    }

    fun deleteList(listId: Long) {
        // Deletes by the local id, while deleteListByCifraClubId removes the list matched by
        // idCifraClub instead.
        getDatabase().historyDao.deleteById(listId)
    }

    fun deleteListByCifraClubId(cifraClubId: Long) {
        getDatabase().historyDao.deleteByCifraClubId(cifraClubId)
    }
}
