/*
 * smoothScrollToPosition hands each request to the nested scroller, whose distance calculation
 * lines up the middle of the target view with the middle of the visible box. Both constructors
 * just forward to LinearLayoutManager.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/*
 * Keeps the current item centered on smooth scrolling
 */
class CenterLayoutManager : LinearLayoutManager {

    class CenteredSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Returns the box center minus the view center and ignores snapPreference. For example, a
         * box of 0..1000 and a view of 100..300 give 500 - 200 = 300, a shift of 300 px.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ) = (boxStart + (boxEnd - boxStart) / 2) -
                (viewStart + (viewEnd - viewStart) / 2)
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = CenteredSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
