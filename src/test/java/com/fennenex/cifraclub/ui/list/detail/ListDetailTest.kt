package com.fennenex.cifraclub.ui.list.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.loginccid.LoginTest.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ClearListSection
import unnamed.DefaultListFactory
import unnamed.EntityUploader
import unnamed.ListType
import unnamed.SongListRepository2
import unnamed.SyncLogRepository
import unnamed.onWorker

/** A list opened from the Lists tab shows its songs; edit mode reorders and removes them and saves. */
@RunWith(RobolectricTestRunner::class)
class ListDetailTest {
    private fun song(id: String, name: String, url: String, artistId: String, artist: String) = CifraApiV2Entity(id + "1", name, url).apply {
        song.id = id
        song.artist = ArtistApiV2Entity(artistId, artist, artist.lowercase().replace(' ', '-'))
    }

    private fun names(recycler: RecyclerView) = (0 until recycler.adapter!!.itemCount).map { i ->
        recycler.layoutManager!!.findViewByPosition(i)!!.requireViewById<TextView>(R.id.songName).text.toString()
    }

    @Test
    fun aListShowsItsSongsAndEditModeReordersAndRemovesThem() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val listId = onWorker {
            val id = DefaultListFactory().saveList(SongListApiV2Entity(null, "Ensaio", ArrayList(), ListType.COMMON.idLocal))
            // A song in a minor key (A minor) is listed as the others are.
            listOf(song("101", "Mar Aberto", "mar-aberto", "1", "Lua Azul").apply { originalTone = "Am"; isMinorScale = true }, song("201", "Estrada Velha", "estrada-velha", "2", "Rio Norte"),
                song("301", "Folha Seca", "folha-seca", "3", "Clara Vento"))
                .forEach { EntityUploader().saveCifraEntity(it, id, false) }
            id
        }
        // As the Lists tab opens one of the user's lists.
        val list = onWorker { SongListRepository2().getCommonLists(3).single() }
        val activity = Robolectric.buildActivity(ListDetailActivity::class.java, Intent(app, ListDetailActivity::class.java).putExtra("songList", list))
            .setup().get()
        val recycler = activity.requireViewById<RecyclerView>(R.id.listDetailList)
        await { recycler.adapter?.itemCount == 3 && recycler.layoutManager!!.childCount == 3 }
        assertEquals(listOf("Mar Aberto", "Estrada Velha", "Folha Seca"), names(recycler))

        activity.switchToEditMode()
        await { recycler.layoutManager!!.findViewByPosition(0)!!.requireViewById<android.view.View>(R.id.drag_button).isShown }
        (recycler.adapter as SongListAdapter).onItemMove(0, 1)
        recycler.layoutManager!!.findViewByPosition(2)!!.requireViewById<android.view.View>(R.id.delete_button).performClick()
        activity.requireViewById<android.view.View>(R.id.save_button).let { (it as com.fennenex.designsystem.buttons.FilledButton).getChildAt(0).performClick() }

        await { onWorker { SongListRepository2().getListSongEntities(listId, true, null).map { it.songName } } == listOf("Estrada Velha", "Mar Aberto") }
        assertEquals(true, onWorker { SyncLogRepository.getByIdList(listId.toString()).any { it.operation.startsWith("DELETE") } })
    }

    @Test
    fun renamingToTheNameOfAnotherListIsRefused() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        onWorker { listOf("Roda", "Shows").forEach { DefaultListFactory().saveList(SongListApiV2Entity(null, it, ArrayList(), ListType.COMMON.idLocal)) } }
        val list = onWorker { SongListRepository2().getCommonLists(3).single { it.name == "Roda" } }
        val screen = Robolectric.buildActivity(ListDetailActivity::class.java, Intent(app, ListDetailActivity::class.java).putExtra("songList", list))
            .setup()
        val activity = screen.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(ListDetailFragment::class.java.simpleName) as ListDetailFragment
        assertEquals(false, fragment.isNotListNameInUse("shows"))
        // The list's options open when the screen is re-created: they close.
        activity.openBottomSheet()
        await { activity.supportFragmentManager.fragments.any { it is ClearListSection } }
        val recreated = screen.recreate().get()
        await { recreated.supportFragmentManager.fragments.none { it is ClearListSection } }
    }
}
