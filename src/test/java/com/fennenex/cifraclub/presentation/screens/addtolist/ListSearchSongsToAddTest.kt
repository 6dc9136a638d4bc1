package com.fennenex.cifraclub.presentation.screens.addtolist

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast
import com.fennenex.cifraclub.ui.list.detail.ListDetailActivity
import com.fennenex.loginccid.LoginTest.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.DefaultListFactory
import unnamed.ListType
import unnamed.RemoteConfig
import unnamed.SongListRepository2
import unnamed.onWorker

/** From a list's "add songs": search the server, pick a song, save it; the list then shows it. */
@RunWith(RobolectricTestRunner::class)
class ListSearchSongsToAddTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aSongFoundBySearchIsSavedIntoTheListAndShowsInIt() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val listId = onWorker { DefaultListFactory().saveList(SongListApiV2Entity(null, "Ensaio", ArrayList(), ListType.COMMON.idLocal)) }
        val list = onWorker { SongListRepository2().getCommonLists(3).single() }
        val detail = Robolectric.buildActivity(ListDetailActivity::class.java, Intent(app, ListDetailActivity::class.java).putExtra("songList", list)).setup()
        val empty = detail.get().requireViewById<TextView>(R.id.noSongsText)
        await { empty.isShown }
        empty.performClick()

        val search = Robolectric.buildActivity(ListSearchSongsToAddActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        compose.onNode(hasSetTextAction()).performTextInput("mar aberto")
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Mar Aberto")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mar Aberto").performClick()
        // The save button comes once the pick's list-limit check has answered.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Salvar", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Salvar", substring = true).performClick()
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); onWorker { SongListRepository2().getListSongEntities(listId, true, null).map { it.songName } } == listOf("Mar Aberto") }

        search.pause().stop().destroy()
        detail.pause().resume()
        val recycler = detail.get().requireViewById<RecyclerView>(R.id.listDetailList)
        await { recycler.adapter?.itemCount == 1 && recycler.layoutManager!!.childCount == 1 }
        assertEquals("Mar Aberto", recycler.layoutManager!!.findViewByPosition(0)!!.requireViewById<TextView>(R.id.songName).text.toString())
    }

    @Test
    fun pickingASongPastTheListsSongLimitShowsTheLimitToast() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        DaggerAppComponent.from(app).remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.MAX_TABS_FOR_FREE to 1L))
        onWorker { DefaultListFactory().saveList(SongListApiV2Entity(null, "Ensaio", ArrayList(), ListType.COMMON.idLocal)) }
        val list = onWorker { SongListRepository2().getCommonLists(3).single() }
        val search = Robolectric.buildActivity(ListSearchSongsToAddActivity::class.java, Intent(app, ListSearchSongsToAddActivity::class.java).putExtra("songList", list)).setup()
        compose.onNode(hasSetTextAction()).performTextInput("mar aberto")
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Mar Aberto")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mar Aberto").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); search.get().supportFragmentManager.findFragmentByTag("LimitInstantReachedToast")?.view != null }
        val toast = search.get().supportFragmentManager.findFragmentByTag("LimitInstantReachedToast") as LimitInstantReachedToast
        assertEquals("Você atingiu o limite de 1 músicas nesta lista. Assine e tenha até 1000.", toast.toastBinding.toastText.text.toString())
        search.pause().stop().destroy()
    }
}
