package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The header slot of a list screen: it holds the header view the screen sets and lifts it (a
 * shadow) while the list below is scrolled away from its top.
 */
class CustomHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lifted = recyclerView.canScrollVertically(-1)
            ViewCompat.setElevation(this@CustomHeaderView, if (lifted) 4 * resources.displayMetrics.density else 0f)
        }
    }

    fun getCustomScrollListener(): RecyclerView.OnScrollListener = scrollListener

    fun setView(view: View) {
        removeAllViews()
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
