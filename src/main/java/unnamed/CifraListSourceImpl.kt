package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase

/** The lists kept in the local database, as songbooks. */
class CifraListSourceImpl(private val database: CifraDatabase) : CifraListSource {
    override suspend fun fetchLists(): List<Songbook> = database.historyDao.getAll().mapNotNull(::toSongbook)

    override suspend fun fetchListsByType(listType: ListType): List<Songbook> =
        database.historyDao.getByType(listType.idLocal).mapNotNull(::toSongbook)

    private fun toSongbook(e: ListEntity): Songbook? = ListType.getListTypeByIdLocal(e.type)?.let {
        Songbook(e.name.orEmpty(), it, e.isPublic, e.listOrder, e.createdAt, e.masterTimeStamp, e.id, e.idListCifraclub)
    }
}
