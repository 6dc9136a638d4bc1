package com.fennenex.loginccid.Backend

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class NonFocusingScrollView(context: Context, attrs: AttributeSet) :
    ScrollView(context, attrs) {

    // Do not let any children to be focused
    override fun onRequestFocusInDescendants(
        direction: Int,
        previouslyFocusedRect: Rect?
    ): Boolean {
        // Returning true reports focus as already handled, so no child receives it.
        return true
    }

    // Do not let any children to be focusable
    override fun getFocusables(direction: Int): ArrayList<View> {
        // An empty list leaves focus search nothing to find inside this view.
        return ArrayList()
    }
}
