package unnamed

/** The `list` table (generated implementation: ListDaoImpl). */
interface HistoryDao {
    fun getById(id: Long): ListEntity?
    suspend fun countAll(): Int?
    fun deleteById(id: Long)
    fun getByCifraclubId(cifraclubId: Long): ListEntity?
    fun deleteByType(type: Int)
    fun update(entity: ListEntity)
    fun insert(entity: ListEntity): Long
    fun getAll(): List<ListEntity>
    fun isPublic(id: Long): Boolean?
    suspend fun countByType(type: Int): Int?
    fun getByType(type: Int): List<ListEntity>
    fun setPublic(id: Long, isPublic: Boolean)
    fun deleteByCifraClubId(cifraClubId: Long)
}
