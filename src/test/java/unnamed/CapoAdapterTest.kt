package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapoAdapterTest {
    @Test
    fun rowsNameTheCapoAndATapSelectsIt() {
        val adapter = CapoAdapter()
        adapter.setCapoRange(CapoPosition.values().toList())
        adapter.setSelectedCapo(CapoPosition.CAPO2)
        var picked: CapoPosition? = null
        adapter.setOnCapoSelectedListener(object : CapoAdapter.OnCapoSelectedListener {
            override fun onCapoSelected(capo: CapoPosition) { picked = capo }
        })
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val row = { position: Int -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }.view }
        val capo2 = row(2)
        assertEquals("Capotraste na 2ª casa", capo2.findViewById<TextView>(R.id.text_checked_component_title)!!.text.toString())
        assertEquals(View.VISIBLE, capo2.findViewById<View>(R.id.text_checked_divider)!!.visibility)
        row(5).performClick()
        assertEquals(CapoPosition.CAPO5, picked)
        assertEquals(View.GONE, row(2).findViewById<View>(R.id.text_checked_divider)!!.visibility)
        assertEquals(13, adapter.itemCount)
    }
}
