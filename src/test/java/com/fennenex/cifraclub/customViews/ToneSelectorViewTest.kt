package com.fennenex.cifraclub.customViews

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Scale
import unnamed.Tone

@RunWith(RobolectricTestRunner::class)
class ToneSelectorViewTest {
    @Test
    fun minorKeysSitAtTheirRelativeMajorAndATapPicksThatTone() {
        val view = ToneSelectorView(ApplicationProvider.getApplicationContext())
        view.setupScaleStringReference(Scale.MINOR_SCALE)
        val c = view.findViewById<ToneSelectorItemView>(R.id.tone_selector_item_4)!!
        assertEquals("Am", c.findViewById<TextView>(R.id.tone_selector_item_text)!!.text.toString())
        view.updateSelection(Tone(3), Tone(3))
        var picked: Tone? = null
        view.onToneSelectedListener = { picked = it }
        view.findViewById<ToneSelectorItemView>(R.id.tone_selector_item_6)!!.performClick()
        assertEquals(Tone(5), picked)
        assertEquals("D", picked!!.label)
    }
}
