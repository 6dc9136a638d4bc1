/*
 * Action bar holding a listener button and a pin-chords toggle, and keeping the pinned flag, the
 * button label and stored preferences in step. A pin click flips the flag through setPinnedState,
 * which relabels the button, notifies the listener and saves the new value.
 * setPinnedChordsBtnVisibility shows or hides the button and relabels it, but only when the
 * visibility really changes. The bar consumes every touch it receives.
 */
package com.fennenex.cifraclub.cifraFragment.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.fennenex.cifraclub.R
import unnamed.ActionBarBase
import unnamed.ActionBarListener
import unnamed.CifraActionBarBinding
import unnamed.ViewUtils

class CifraActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ActionBarBase(context, attrs, defStyle) {

    interface ActionListener {
        fun onUnpinned()
        fun onPinnedChanged(isPinned: Boolean)
        fun onActionButtonClicked()
    }

    private val binding = CifraActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var cifraPreferences: ActionBarListener
    var listener: ActionListener? = null

    /**
     * Last visibility applied by setPinnedChordsBtnVisibility; it starts false, so a first call
     * with false does nothing.
     */
    private var pinnedChordsBtnVisible = false
    private var pinned = false

    init {
        pinned = cifraPreferences.isPinned()
        setPinnedChordsBtnText(pinned)

        binding.listenerButton.setOnClickListener(::onListenerButtonClick)
        binding.pinChordsButton.setOnClickListener(::onPinButtonClick)
    }

    private fun onListenerButtonClick(view: View) {
        listener?.onActionButtonClicked()
    }

    private fun onPinButtonClick(view: View) {
        setPinnedState(!pinned)
    }

    private fun setPinnedChordsBtnText(isPinned: Boolean) = with(binding.pinChordsButton) {
        text = if (isPinned) resources.getString(R.string.unfix_chords)
        else resources.getString(R.string.fix_chords)
        contentDescription = text
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?) = true

    fun setPinnedChordsBtnVisibility(visible: Boolean) {
        if (pinnedChordsBtnVisible != visible) {
            val pinBtn = binding.pinChordsButton
            ViewUtils.setVisible(pinBtn, visible)
            setPinnedChordsBtnText(pinned) // always update text when visibility is changed
            // If the button appears while pinned, the listener is told false, but the pinned flag
            // itself is left unchanged.
            if (visible && pinned) listener?.onPinnedChanged(false)
            pinnedChordsBtnVisible = visible
        }
    }

    fun setPinnedState(newPinnedState: Boolean) {
        // Requesting the current state is a no-op, with no relabel, no callback and no save.
        if (newPinnedState != pinned) {
            setPinnedChordsBtnText(newPinnedState)
            if (newPinnedState) listener?.onPinnedChanged(true) else listener?.onUnpinned()
            // The flag is set after the listener call, so during the callback pinned still holds
            // the old value.
            pinned = newPinnedState
            cifraPreferences.savePinned(newPinnedState)
        }
    }
}
