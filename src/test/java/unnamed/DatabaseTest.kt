package unnamed

import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.Artist
import com.fennenex.cifraclub.database.domain.models.old.SongList
import com.fennenex.cifraclub.database.domain.models.old.SongVersion
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room refuses queries on the main thread, as the app does: run them on a worker. */
fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @Test
    fun createsAListAddsASongAndDeletingTheListRemovesItsEntries() = onWorker {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        val listId = SongListRepository.saveList(SongList(null, "Rock", false).apply { order = 0 })
        assertEquals(listOf("Rock"), SongListRepository.getCommonLists().map { it.name })

        ArtistDao3.save(Artist().apply { id = 1; name = "Lua Azul"; url = "lua-azul" })
        val songId = db.syncListDao.insert(SongEntity(null, 101, null, null, "Mar Aberto", "mar-aberto", 1, Date()))
        val versionId = SongVersionDao.save(SongVersion().apply { idSong = songId; saveStatus = 1; modifiedAt = Date(); createdAt = Date() })
        val first = db.syncLogDao.insert(SongFromList2(null, null, "mar-aberto", songId, listId, versionId, 0, "u1"))
        val second = db.syncLogDao.insert(SongFromList2(null, null, "mar-aberto", songId, listId, versionId, 1, "u2"))
        assertEquals(2, db.syncLogDao.countByList(listId))
        // Reordering moves the second entry first.
        runBlocking { db.syncLogDao.updateOrder(first, 1); db.syncLogDao.updateOrder(second, 0) }
        assertEquals(listOf("u2", "u1"), db.syncLogDao.getSongsByListOrderedByOrder(listId).map { it.uuid })
        assertEquals("Lua Azul", ArtistDao3.getById(1)!!.name)

        SongListRepository.deleteList(listId)
        assertEquals(0, db.syncLogDao.countByList(listId))
        assertEquals(0, SongListRepository.getCommonLists().size)
        CifraDatabase.database.close()
    }

    @Test
    fun listAndSongLimitsWarnNearTheLimitAndStopAtIt() = onWorker {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        // The built-in limits of the free plan: 10 lists, 100 songs a list.
        val limits = LimitConstants(10, 1000, 100, 1000, 2, 10, 5)
        val io = Dispatchers.IO
        val useCase = GetListLimitStateUseCase(io, limits, GetListSongsLimitUseCase(io, limits), LimitConstantsWorker(io, limits),
            DatabaseModule.provideCifraCountSource(db), DatabaseModule.provideListSongDao(db))
        fun state(filter: TabFilter) = runBlocking { useCase(filter) }
        // The repository makes the fixed lists once a process; this test's database is new.
        ListType.getAll().filter { SongListRepository.getFirstListByType(it.idLocal) == null }.forEach { SongListRepository.saveList(SongList(it)) }

        repeat(8) { SongListRepository.saveList(SongList(null, "List $it", false).apply { order = 0 }) }
        assertEquals(LimitState.WITHIN_LIMIT, state(TabFilter.ByList(false)))
        SongListRepository.saveList(SongList(null, "List 9", false).apply { order = 0 })
        assertEquals(LimitState.AT_WARNING, state(TabFilter.ByList(false)))
        SongListRepository.saveList(SongList(null, "List 10", false).apply { order = 0 })
        assertEquals(LimitState.REACHED, state(TabFilter.ByList(false)))
        assertEquals(LimitState.WITHIN_LIMIT, state(TabFilter.ByList(true)))

        assertEquals(LimitState.WITHIN_LIMIT, state(TabFilter.ByTabId(1, false)))
        assertEquals(LimitState.AT_WARNING, state(TabFilter.ByTabCount(95, false)))
        assertEquals(LimitState.REACHED, state(TabFilter.ByTabCount(100, false)))
        db.close()
    }

    @Test
    fun aNewListNeedsANameNoOtherListHas() = onWorker {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        SongListRepository.saveList(SongList(null, "Rock", false).apply { order = 0 })
        val io = Dispatchers.IO
        val isValid = IsListNameValidUseCase(io, SongbookQueryUseCase(io, CifraListSourceImpl(db)))
        assertEquals(false, runBlocking { isValid("Rock") })
        assertEquals(true, runBlocking { isValid("Jazz") })
        db.close()
    }
}
