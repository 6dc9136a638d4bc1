package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class CifraSectionAdapterTest {
    @Test fun rowsHoldTheHeaderAndSectionsAndCollapsingDropsTheTablature() {
        StubServer.start()
        var sheet: CifraInstrumentState? = null
        val loader = CifraLoader()
        loader.setListener(object : CifraLoader.Listener {
            override fun onLoading() {}
            override fun onLoaded(cifra: CifraInstrumentState) { sheet = cifra }
            override fun onError(error: ApiErrorType) = throw AssertionError(error.toString())
        })
        loader.loadCifra("lua-azul", "mar-aberto")
        repeat(400) { if (sheet == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        loader.changeCapo(sheet!!, CapoPosition.CAPO2)
        sheet = null
        repeat(400) { if (sheet == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }

        val adapter = CifraSectionAdapter(ApplicationProvider.getApplicationContext())
        adapter.setSelectedIndex(0)
        adapter.bindCifra(sheet!!, true)
        val rows = adapter.sectionManager!!.cifraSections
        val header = rows[0] as SectionManager.HeaderSection
        assertEquals(listOf("G", "F", 2), listOf(header.keyHeard, header.keyPlayed, header.capo))
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(ApplicationProvider.getApplicationContext()), 0) as CifraSectionAdapter.TextViewHolder
        adapter.onBindViewHolder(row, 0)
        assertEquals("G (F)  ·  Capotraste na 2ª casa  ·  E A D G B E", row.textView.text.toString())
        val tabs = rows.count { it.type == CifraSection.SectionType.TABLATURE }
        assertTrue(tabs > 0)
        val full = adapter.itemCount
        adapter.collapseSections()
        assertEquals(full - tabs, adapter.itemCount)
    }
}
