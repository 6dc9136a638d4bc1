package com.fennenex.cifraclub.presentation.screens.mylists

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.GraphActivity
import com.fennenex.cifraclub.GraphApp
import com.fennenex.cifraclub.presentation.dialog.NewListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LimitDialogState
import unnamed.SyncLogRepository
import unnamed.onWorker

/** The Lists tab's view models, from the app's graph as the tab gets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class MyListsTabTest {
    private fun <T> await(read: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(20) }
        error("no result")
    }

    @Test
    fun aListMadeInTheNewListDialogShowsInTheTabAndDeletingItRemovesIt() {
        CifraClubApp.appContext = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val lists = ViewModelProvider(activity)[MyListsViewModel::class.java]
        // As the tab does on each resume.
        lists.loadLists()
        await { lists.uiState.value.fixedListsVisibilityValue.takeIf { it.isNotEmpty() } }
        assertTrue(lists.uiState.value.songLists.isEmpty())

        val dialog = ViewModelProvider(activity)[NewListViewModel::class.java]
        val events = mutableListOf<LimitDialogState>()
        CoroutineScope(Dispatchers.Unconfined).launch { dialog.eventFlow.collect { events += it } }
        dialog.setListName("Ensaio de sábado")
        dialog.createList(null, null, null)
        await { events.lastOrNull() as? LimitDialogState.ShowText }
        // The tab reloads when the new list's screen comes back with its result.
        lists.reloadLists(true)
        val made = await { lists.uiState.value.songLists.singleOrNull() }
        assertEquals("Ensaio de sábado", made.name)
        assertEquals(listOf("POST_LIST"), onWorker { SyncLogRepository.getByIdList(made.id.toString()).map { it.operation } })

        lists.deleteList(made.id.toLong())
        await { lists.uiState.value.songLists.takeIf { it.isEmpty() } }
    }
}
