/*
 * Wraps the playlist DAO of the shared database. Each row returned is wrapped in a new SyncList,
 * and saving builds a row from a SyncList's fields. The db property is read again on every call.
 */
package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SyncList

object SyncListRepository2 {

        val db: CifraDatabase
            get() = CifraDatabase.database

        fun findById(id: Long ): SyncList? {
            // Returns null when no row matches; the other single-row lookups behave the same way.
            return db.playlistDao.findById( id )?.let { SyncList(it) }
        }

        fun findByDbId(idListDB: Long ): SyncList? {
            return db.playlistDao.findByDbId( idListDB )?.let { SyncList(it) }
        }

        fun findByApiId(idListApi: Long ): SyncList? {
            return db.playlistDao.findByApiId( idListApi )?.let { SyncList(it) }
        }

        fun findByType(type: String ): SyncList? {
            return db.playlistDao.findByType( type )?.let { SyncList(it) }
        }

        fun getAll2(): ArrayList<SyncList> {
            return toSyncLists(db.playlistDao.getAll())
        }

        /**
         * Updates the row when the model's id already exists; otherwise it inserts the row and
         * returns the DAO's insert result.
         */
        fun save(synclist: SyncList):Long {
            val entity =  SongEntity2(synclist.getIdSyncList(), synclist.getIdlistAPI(), synclist.getIdListDb(), synclist.getType(), synclist.getTimestamp())

            // An id that is set but not stored (for example 7 with no row 7) still goes to insert,
            // with that id inside the entity.
            if (synclist.getIdSyncList() != null && db.playlistDao.findById(synclist.getIdSyncList()!!) != null) {
                db.playlistDao.update(entity)
                return synclist.getIdSyncList()!!.toLong()
            }else{
                return db.playlistDao.insert(entity)
            }
        }



        fun delete(listId: Long) {
            return db.playlistDao.delete(listId)
        }


        fun clearAll() {
            return db.playlistDao.clearAll()
        }

        /**
         * A null entity list yields an empty list rather than null.
         */
        fun toSyncLists(syncListEntity: List<SongEntity2>?): ArrayList<SyncList> {
            val list = ArrayList<SyncList>()

            if (syncListEntity != null) {
                for (entity in syncListEntity) {
                    list.add(SyncList(entity))
                }
            }

            return list
        }
}
