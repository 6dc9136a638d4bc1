package com.fennenex.cifraclub.presentation.screens.mylists

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast
import com.fennenex.cifraclub.services.SyncListService
import com.fennenex.cifraclub.ui.list.detail.ListDetailActivity
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.ListType
import unnamed.MenuNavigator
import unnamed.RemoteConfig
import unnamed.SongListRepository2
import unnamed.SongbookApi
import unnamed.onWorker

/** A signed-in user, on the main screen's Lists tab, makes a list, renames it, opens it and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ListsFromTheTabTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun until(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
    /** Scrolls the tab to the list, as a user would; a newly created list sits below the fixed ones. */
    private fun shows(text: String) = until { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess }

    @Test
    fun aListIsCreatedRenamedOpenedFromTheTabAndDeleted() {
        StubServer.start()
        startLoginSdk()
        signIn("bruno@mail.example", "cavaquinho9")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = Robolectric.buildActivity(NavigationActivity::class.java, MenuNavigator().setDestination("MY_LISTS").intent(app)).setup()

        compose.onNodeWithContentDescription(app.getString(R.string.ac_add_new_list)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Ensaio")
        compose.onNodeWithText(app.getString(R.string.dialog_create_bt)).performClick()
        // The new list opens for its songs; back on the tab it is listed.
        until { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertEquals(ListDetailActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        main.pause().resume()
        shows("Ensaio")

        compose.onNodeWithContentDescription(app.getString(R.string.ac_my_list_item_more_options)).performClick()
        compose.onNodeWithText(app.getString(R.string.my_lists_option_rename)).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Ensaio de sábado")
        compose.onAllNodes(hasText(app.getString(R.string.dialog_rename_bt))).onLast().performClick()
        shows("Ensaio de sábado")

        compose.onNodeWithText("Ensaio de sábado").performClick()
        until { shadowOf(main.get()).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(ListDetailActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val found = ArrayList<View>()
        until { detail.get().window.decorView.findViewsWithText(found, "Ensaio de sábado", View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        detail.pause().stop().destroy()

        compose.onNodeWithContentDescription(app.getString(R.string.ac_my_list_item_more_options)).performClick()
        compose.onNodeWithText(app.getString(R.string.my_lists_option_delete)).performClick()
        compose.onNodeWithText(app.getString(R.string.yes)).performClick()
        until { compose.onAllNodes(hasText("Ensaio de sábado")).fetchSemanticsNodes().isEmpty() }
        assertTrue(onWorker { SongListRepository2().getCommonLists(3) }.isEmpty())
    }

    @Test
    fun aFreeUsersListThatReachesTheLimitShowsTheLimitAndTheNextOneIsRefused() {
        StubServer.start()
        startLoginSdk()
        signIn("bruno@mail.example", "cavaquinho9")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        DaggerAppComponent.from(app).remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.MAX_LISTS_FOR_FREE to 1L))
        val main = Robolectric.buildActivity(NavigationActivity::class.java, MenuNavigator().setDestination("MY_LISTS").intent(app)).setup()

        compose.onNodeWithContentDescription(app.getString(R.string.ac_add_new_list)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Ensaio")
        compose.onNodeWithText(app.getString(R.string.dialog_create_bt)).performClick()
        // The new list's screen opens; coming back from it, the tab counts the lists again.
        until { shadowOf(main.get()).peekNextStartedActivity() != null }
        val opened = shadowOf(main.get()).nextStartedActivity
        Robolectric.buildActivity(ListDetailActivity::class.java, opened).setup().get().onBackPressed()
        shadowOf(main.get()).receiveResult(opened, 3000, null)
        val fragments = main.get().supportFragmentManager
        until { fragments.findFragmentByTag("LimitInstantReachedToast")?.view != null }
        assertEquals("Você atingiu o limite de 1 listas. Assine e tenha até 1000 listas.",
            (fragments.findFragmentByTag("LimitInstantReachedToast") as LimitInstantReachedToast).toastBinding.toastText.text.toString())

        compose.onNodeWithContentDescription(app.getString(R.string.ac_add_new_list)).performClick()
        until { compose.onAllNodes(hasText(app.getString(R.string.not_now))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun openingTheTabSyncsTheListsBothWays() {
        StubServer.start()
        startLoginSdk()
        signIn("bruno@mail.example", "cavaquinho9")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        onWorker { SongListRepository2().saveSongList(SongListApiV2Entity(null, "Roda de violão", ArrayList(), ListType.COMMON.idLocal), true, 0) }
        // The tab starts the sync service as it opens.
        Robolectric.buildActivity(NavigationActivity::class.java, MenuNavigator().setDestination("MY_LISTS").intent(app)).setup()
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SyncListService::class.java.name }
        Robolectric.buildService(SyncListService::class.java, started).create().startCommand(0, 1)

        // The account's lists on the server show in the tab, and the list made here is on the server.
        shows("Rock na estrada")
        val server = runBlocking { DaggerAppComponent.from(app).chordsAppRetrofit().create(SongbookApi::class.java).getAllSongbooks() }
        assertTrue(server.any { it.title == "Roda de violão" })
        // The songs that came are fetched again (PullCifraJSONProcess) once the lists are in.
        until { StubServer.calls().any { it.startsWith("GET ") && "mar-aberto" in it } }
    }
}
