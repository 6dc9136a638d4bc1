package com.fennenex.cifraclub.services

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import com.fennenex.utillibrary.IO.HttpRequestManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.ListType
import unnamed.SongbookApi
import unnamed.SongListRepository
import unnamed.SongListRepository2
import unnamed.SyncManager
import unnamed.onWorker

/** The Lists tab's sync (SyncManager.sync, as its start and refresh call it) runs the sync service against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SyncListServiceTest {
    @Test
    fun aSyncSendsTheListMadeHereAndBringsTheAccountsListsWithTheirSongs() {
        StubServer.start()
        startLoginSdk()
        signIn("bruno@mail.example", "cavaquinho9")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(SyncManager.shouldSync(app))
        onWorker { SongListRepository2().saveSongList(SongListApiV2Entity(null, "Roda de violão", ArrayList(), ListType.COMMON.idLocal), true, 0) }

        var finished: HttpRequestManager.ErrorCode? = null
        SyncManager.addListener(object : SyncManager.Listener {
            override fun onStartSync() {}
            override fun onMyListUpdateFinish(error: HttpRequestManager.ErrorCode?) { finished = error }
        })
        SyncManager.sync()
        val intent = shadowOf(app).nextStartedService
        assertEquals(SyncListService::class.java.name, intent.component!!.className)
        Robolectric.buildService(SyncListService::class.java, intent).create().startCommand(0, 1)
        await { shadowOf(Looper.getMainLooper()).idle(); finished != null }
        assertEquals(HttpRequestManager.ErrorCode.NO_ERROR, finished)

        val lists = onWorker { SongListRepository.getCommonLists() }
        val byName = lists.associateBy { it.name }
        assertTrue(byName.keys.containsAll(listOf("Roda de violão", "Rock na estrada", "Ensaio")))
        // The list made here now has its server id, and the server's lists came with their songs.
        val mine = byName.getValue("Roda de violão").idCifraClub!!
        val server = runBlocking { DaggerAppComponent.from(app).chordsAppRetrofit().create(SongbookApi::class.java).getAllSongbooks() }
        assertEquals("Roda de violão", server.single { it.id == mine }.title)
        assertEquals(2, onWorker { SongListRepository2().getListSongEntities(byName.getValue("Rock na estrada").id.toLong(), false, null).size })
        // The songs that came are fetched again (PullCifraJSONProcess) once the lists are in.
        await { StubServer.calls().any { it.startsWith("GET ") && "mar-aberto" in it } }
    }
}
