/*
 * Shows twelve tone cells from the tone_selector layout and tracks which one is selected and which
 * one is marked as the original. Cells are registered in index order, so a cell's position in
 * toneItems equals the index of the Tone it stands for. The host calls updateSelection to place
 * both markers and setupScaleStringReference to label the cells. After that, clicks move the
 * SELECTED state and report Tone(index) through onToneSelectedListener, while originalItem stays
 * where updateSelection put it.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fennenex.cifraclub.R
import unnamed.Scale
import unnamed.Tone

class ToneSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by updateSelection; clicks only use it to decide whether a deselected cell falls
     * back to ORIGINAL or DEFAULT.
     */
    private var originalItem: ToneSelectorItemView? = null
    private var selectedItem: ToneSelectorItemView? = null
    var onToneSelectedListener: ((Tone) -> Unit)? = null

    private val toneItems = mutableListOf<ToneSelectorItemView>()

    init {
        View.inflate(context, R.layout.tone_selector, this)

        // The index passed here is both the list position and the Tone index reported on click.
        // The !! throws during construction if the layout lacks any of these ids.
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_1)!!, 0)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_2)!!, 1)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_3)!!, 2)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_4)!!, 3)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_5)!!, 4)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_6)!!, 5)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_7)!!, 6)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_8)!!, 7)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_9)!!, 8)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_10)!!, 9)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_11)!!, 10)
        addToneItem(findViewById<ToneSelectorItemView>(R.id.tone_selector_item_12)!!, 11)
    }


    /**
     * After updateSelection(Tone(2), Tone(5)), a click on cell 7 turns cell 5 DEFAULT and cell 7
     * SELECTED, and reports Tone(7); clicking cell 2 and then cell 4 leaves cell 2 ORIGINAL.
     * Clicking the already selected cell resets it, selects it again and still calls the listener.
     */
    private fun onToneItemClick(toneSelector: ToneSelectorView, toneItem: ToneSelectorItemView, index: Int, v: View) {
        // The previously selected item keeps its original marker when it was the original tone
        if (toneSelector.selectedItem == toneSelector.originalItem && toneSelector.originalItem != null)  {
            toneSelector.selectedItem?.setState(ToneSelectorItemView.ToneState.ORIGINAL)
        } else  {
            toneSelector.selectedItem?.setState(ToneSelectorItemView.ToneState.DEFAULT)
        }

        toneItem.setState(ToneSelectorItemView.ToneState.SELECTED)
        toneSelector.selectedItem = toneItem
        toneSelector.onToneSelectedListener?.invoke(Tone(index))
    }

    fun updateSelection(originalItem: Tone, currentSelectedItem: Tone) {
        selectedItem?.setState(ToneSelectorItemView.ToneState.DEFAULT)
        this.originalItem?.setState(ToneSelectorItemView.ToneState.DEFAULT)

        // Tone indexes outside the registered range throw IndexOutOfBoundsException.
        selectedItem = toneItems[currentSelectedItem.index].apply {
            setState(ToneSelectorItemView.ToneState.SELECTED)
        }

        this.originalItem = toneItems[originalItem.index]

        // When both tones compare equal, the single cell stays SELECTED with no ORIGINAL marker.
        if (originalItem != currentSelectedItem) {
            this.originalItem?.setState(ToneSelectorItemView.ToneState.ORIGINAL)
        }
    }

    fun addToneItem(toneItem: ToneSelectorItemView, index: Int) {
        toneItems.add(toneItem)
        toneItem.setOnClickListener { onToneItemClick(this, toneItem, index, it) }
    }

    fun setupScaleStringReference(scale: Scale) {
        // Note n labels cell n; a scale with more notes than cells throws, and a shorter one
        // leaves the remaining cells' text unchanged.
        scale.notes.forEachIndexed { index, note ->
            toneItems[index].setNoteText(note)
        }
    }
}
