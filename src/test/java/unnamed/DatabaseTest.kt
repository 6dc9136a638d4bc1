package unnamed

import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.Artist
import com.fennenex.cifraclub.database.domain.models.old.SongList
import com.fennenex.cifraclub.database.domain.models.old.SongVersion
import java.util.Date
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        // The fixed lists are made on first use; a user list comes next.
        assertNotNull(SongListRepository.getFirstListByType(ListType.FAVORITE.idLocal))
        val listId = SongListRepository.saveList(SongList(null, "Rock", false).apply { order = 0 })
        assertEquals(listOf("Rock"), SongListRepository.getCommonLists().map { it.name })

        ArtistDao3.save(Artist().apply { id = 1; name = "Lua Azul"; url = "lua-azul" })
        val songId = db.syncListDao.insert(SongEntity(null, 101, null, null, "Mar Aberto", "mar-aberto", 1, Date()))
        val versionId = SongVersionDao.save(SongVersion().apply { idSong = songId; saveStatus = 1; modifiedAt = Date(); createdAt = Date() })
        db.syncLogDao.insert(SongFromList2(null, null, "mar-aberto", songId, listId, versionId, 0, "u1"))
        assertEquals(1, db.syncLogDao.countByList(listId))
        assertEquals("Lua Azul", ArtistDao3.getById(1)!!.name)

        SongListRepository.deleteList(listId)
        assertEquals(0, db.syncLogDao.countByList(listId))
        assertEquals(0, SongListRepository.getCommonLists().size)
        CifraDatabase.database.close()
    }
}
