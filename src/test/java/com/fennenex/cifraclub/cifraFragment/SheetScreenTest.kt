package com.fennenex.cifraclub.cifraFragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.CifraActivity
import com.fennenex.cifraclub.activities.IntentReceiverActivity
import com.fennenex.cifraclub.customViews.StackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServer

/** The chord-sheet screen, opened as the app opens it (a song's link), over the stub server's songs. */
@RunWith(RobolectricTestRunner::class)
class SheetScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSong(url: String): ActivityController<CifraActivity> {
        StubServer.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setClass(app, IntentReceiverActivity::class.java)
        Robolectric.buildActivity(IntentReceiverActivity::class.java, link).setup()
        val song = shadowOf(app).nextStartedActivity
        assertEquals(CifraActivity::class.java.name, song.component!!.className)
        return Robolectric.buildActivity(CifraActivity::class.java, song).setup()
    }

    /** The text of the sheet's rows, once the song has loaded (or after 20 s). */
    private fun sheetText(activity: CifraActivity, contains: String): String {
        val list = activity.findViewById<StackView>(R.id.stack_view)!!.cifraRecyclerView
        val end = System.currentTimeMillis() + 20_000
        var text = ""
        while (!text.contains(contains) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            text = rows(list)
        }
        return text
    }

    /** Each row as the adapter binds it, laid out or not. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): String {
        val adapter = list.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return ""
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            (holder.itemView as? TextView)?.text?.toString()
        }.joinToString("\n")
    }

    @Test
    fun aSongOpenedFromItsLinkShowsItsChordsAndLyrics() {
        val screen = openSong("https://www.songsite.example/lua-azul/mar-aberto/").get()
        val text = sheetText(screen, "O mar aberto chama")
        assertTrue(text, text.contains("O mar aberto chama"))
        assertTrue(text, text.contains("[Intro] G  D  Em  C"))
    }
}
