package unnamed

import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.feature.listslimit.components.LimitReachedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListStorageTest {
    @Test
    fun aListIsCreatedMadePublicAndDeletedAndEachChangeWaitsForTheServer() = onWorker {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        val repository = SongListRepository2()
        val id = repository.saveSongList(SongListApiV2Entity(null, "Rock", ArrayList(), ListType.COMMON.idLocal), true, 0)
        assertEquals(listOf("Rock"), repository.getCommonLists(3).map { it.name })
        assertEquals(listOf("POST_LIST"), SyncLogRepository.getByIdList(id.toString()).map { it.operation })
        assertNotNull(SyncListRepository2.findByDbId(id))
        assertTrue(runBlocking { HasUnsyncListUseCase(Dispatchers.IO).execute(Unit).first().getOrThrow() })

        runBlocking { SaveSongListUseCase(Dispatchers.IO).execute(UpdatePrivacyParams(repository.getCommonLists(3)[0], true)) }
        assertEquals(true, SongListRepository.getListById(id)!!.public)

        runBlocking { DeleteListUseCase(Dispatchers.IO).execute(id) }
        assertEquals(0, repository.getCommonLists(3).size)
        assertTrue(SyncLogRepository.getByIdList(id.toString()).any { it.operation == "DELETE_LIST" })
        db.close()
    }

    @Test
    fun songsOfOneArtistAndOneSongInTwoListsAreAllKept() = onWorker {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        fun song(id: String, name: String) = com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity(id + "1", name, name.lowercase()).apply {
            song.id = id
            song.artist = com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity("1", "Lua Azul", "lua-azul")
        }
        val first = DefaultListFactory().saveList(SongListApiV2Entity(null, "Ensaio", ArrayList(), ListType.COMMON.idLocal))
        val second = DefaultListFactory().saveList(SongListApiV2Entity(null, "Show", ArrayList(), ListType.COMMON.idLocal))
        EntityUploader().saveCifraEntity(song("101", "Mar Aberto"), first, false)
        EntityUploader().saveCifraEntity(song("102", "Noite Clara"), first, false)
        EntityUploader().saveCifraEntity(song("101", "Mar Aberto"), second, false)
        assertEquals(listOf("Mar Aberto", "Noite Clara"), SongListRepository2().getListSongEntities(first, true, null).map { it.songName })
        assertEquals(listOf("Mar Aberto"), SongListRepository2().getListSongEntities(second, true, null).map { it.songName })
        db.close()
    }

    @Test
    fun theSearchHistoryKeepsItsTenNewestSongs() = onWorker {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        if (SongListRepository.getFirstListByType(ListType.SEARCH_RECENT.idLocal) == null) SongListRepository.saveList(com.fennenex.cifraclub.database.domain.models.old.SongList(ListType.SEARCH_RECENT))
        val repository = SongListRepository2()
        for (n in 1..11) repository.addToSearchRecent(com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity("${n}1", "Song $n", "song-$n").apply {
            song.id = "$n"
            song.artist = com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity("1", "Lua Azul", "lua-azul")
        })
        // The eleventh search pushes out the first, not itself.
        assertEquals((2..11).map { "Song $it" }.toSet(), repository.searchRecentSongs.map { it.songName }.toSet())
        db.close()
    }

    @Test
    fun theLimitDialogTellsFreeUsersHowManyMoreListsProGives() {
        val limits = LimitConstants(10, 1000, 100, 1000, 2, 10, 5)
        val model = LimitReachedViewModel(ListLimitsRepository(object : ListSongDao { override suspend fun countSongs() = 10 },
            object : CifraCountSource { override fun countSongsInList(idList: Long) = flowOf(0) }, limits), NoEvents, NoEvents, 7)
        model.limitType = ListLimitType.LISTS
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("Limite de listas atingido", model.buildLimitText(context).toString())
        assertEquals("No plano grátis você pode ter até 10 listas. Assinando, você tem 100x mais.", model.buildLimitSpannedText(context).toString())
        // A free limit of 0 would divide by zero: the ratio falls back to 10.
        val broken = LimitReachedViewModel(ListLimitsRepository(object : ListSongDao { override suspend fun countSongs() = 0 },
            object : CifraCountSource { override fun countSongsInList(idList: Long) = flowOf(0) }, limits.copy(maxFreeLists = 0)), NoEvents, NoEvents, 7)
        assertEquals(10, broken.getListsRatio())
    }

    private object NoEvents : LimitEventsListener, SelectionListener {
        override fun openLimitScreen(context: android.content.Context, limitType: ListLimitType) {}
        override fun onFirstChanged(type: CounterType, selected: Boolean) {}
        override fun onItemVisibilityChanged(type: CounterType, selected: Boolean) {}
        override fun onItemEnabledChanged(type: CounterType, selected: Boolean) {}
    }
}
