package com.fennenex.cifraclub

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.home.ui.components.genreBar.GenreFilterBarViewHolder
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.GenreFilterBarBinding
import unnamed.GenreItem
import unnamed.SelectMoreGenreDialog

/** The home tab's pieces, made as the home fragment makes them, in an activity of the app's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class HomeTabTest {
    private fun <T> await(read: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(50) }
        error("no result")
    }

    @Test fun genreBarPicksAGenreFromTheMoreGenresSheet() {
        StubServer.start()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val bar = GenreFilterBarViewHolder(activity, (activity.application as GraphApp).c.prefsRepository())
        val binding = GenreFilterBarBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        activity.setContentView(binding.root)
        var picked: GenreItem? = null
        bar.bind(binding, GenreItem.all()) { picked = it }
        val chips = binding.itemsGroup.children.map { it as Chip }.toList()
        assertEquals(listOf("Todos", "Rock", "MPB", "Sertanejo", "Mais"), chips.map { it.text.toString() })

        chips.last().performClick()
        val sheet = await { activity.supportFragmentManager.findFragmentByTag("select_genre_bottom_sheet") as SelectMoreGenreDialog? }
        val list = await { sheet.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, 2000)
        val rows = list.children.toList()
        // Top genres by hits, a separator, then all genres by name.
        assertEquals(listOf("Rock", "Sertanejo", null, "MPB", "Rock", "Sertanejo"), rows.map { it.findViewById<TextView>(R.id.text)?.text?.toString() })
        rows[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mpb", picked?.genre?.url)
        assertEquals("MPB", chips.first { it.isChecked }.text.toString())
    }
}
