/*
 * A linear layout manager whose smoothScrollToPosition reuses the public smoothScroller field and
 * ignores the RecyclerView and state arguments.
 */
package com.fennenex.utillibrary.Adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager that scrolls to a position using its own smooth scroller.
 */
public class SmoothLayoutManager extends LinearLayoutManager {

    public LinearSmoothScroller smoothScroller;

    protected SmoothLayoutManager() {
        super(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // smoothScroller must be assigned before the first smooth scroll, otherwise this line
        // throws a NullPointerException.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
