package unnamed

import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.loginccid.LoginTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ListSyncTest {
    // The songbook client as the app builds it (its requests carry the session's token); the stub keeps each user's songbooks.
    private val api = StubServer.start().let { DaggerAppComponent.from(ApplicationProvider.getApplicationContext()).chordsAppRetrofit().create(SongbookApi::class.java) }

    private fun signIn(email: String, password: String) {
        LoginTest.startLoginSdk()
        LoginTest.signIn(email, password)
        ShadowLooper.idleMainLooper()
    }

    /** What the sync service sends for one list: its logged changes, converted, then posted. */
    private fun send(listId: Long, idApi: Long?) = runBlocking {
        val syncList = SyncListRepository2.findByDbId(listId)!!.apply { idlistAPI = idApi?.toString(); operations = SyncLogRepository.getByIdList(listId.toString()) }
        val action = ConvertSyncListToSongbookOperationUseCase(Dispatchers.IO, SongIdListFetcher(Dispatchers.IO)).execute(SyncListInProgress(syncList, "demo-1"))
        SendSongbookOperationsUseCase(api).send(action) as ApiResult.Success<Songbook2>
    }

    @Test
    fun aListMadeOnThePhoneReachesTheServerBesideTheUsersOtherListsAndItsChangesFollow() {
        signIn("bruno@mail.example", "cavaquinho9")
        onWorker { sendAndFollow() }
        // Another account has its own songbooks: none of these.
        signIn("ana@mail.example", "violao123")
        assertEquals(emptyList<String>(), runBlocking { api.getAllSongbooks() }.map { it.title })
    }

    private fun sendAndFollow() {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        val repository = SongListRepository2()
        val id = repository.saveSongList(SongListApiV2Entity(null, "Ensaio de sábado", ArrayList(), ListType.COMMON.idLocal), true, 0)
        val created = send(id, null).data
        assertEquals("Ensaio de sábado", created.title)

        SyncLogRepository.clearAll()
        runBlocking { SaveSongListUseCase(Dispatchers.IO).execute(UpdatePrivacyParams(repository.getCommonLists(3)[0], true)) }
        assertEquals(true, send(id, created.id).data.isPublic)

        val mine = runBlocking { api.getAllSongbooks() }
        assertEquals(listOf("Rock na estrada", "Ensaio", "Ensaio de sábado"), mine.map { it.title })
        db.close()
    }
}
