/*
 * Header bar with a title, a back button and a bottom shadow that appears only once the attached
 * list has scrolled away from its top. The exposed scrollListener is registered on a RecyclerView
 * or a ListView, and each scroll event reports whether the list is at its top. setShadowState
 * turns that report into a shadow change only when it differs from shadowHidden. The shadow starts
 * invisible, which matches the initial shadowHidden value.
 */
package com.fennenex.designsystem.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.AbsListView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.cifraclub.R
import unnamed.HeaderViewWithBackArrowBinding

class HeaderViewWithBackArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Mirrors the shadow's visibility, so repeated scroll events with the same state don't restart
     * the fade-in.
     */
    private var shadowHidden = true

    val scrollListener = ScrollListener(object : ScrollListener.ScrollCallback {
        override fun onShadowStateChanged(hidden: Boolean) {
            setShadowState(hidden)
        }
    })

    private var binding = HeaderViewWithBackArrowBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        if (attrs != null) {
            val arrayAttr = context.obtainStyledAttributes(attrs, R.styleable.headerStyleable)
            val id = arrayAttr.getResourceId(R.styleable.headerStyleable_headerTextAttr, -1)
            if (id != -1) {
                val text: String = context.resources.getString(id)
                setText(text)
            }
            arrayAttr.recycle()
        }
        binding.shadow.isInvisible = true
    }

    /**
     * Hiding is immediate. Showing first clears any running animation, then fades alpha from 0 to
     * 1 over 300 ms with an accelerating curve.
     */
    private fun setShadowState(hidden: Boolean) {
        if (hidden && !shadowHidden) {
            shadowHidden = true
            binding.shadow.isInvisible = true
        } else if (!hidden && shadowHidden) {
            shadowHidden = false
            val animatedView = binding.shadow
            animatedView.clearAnimation()
            animatedView.alpha = 0f
            animatedView.isVisible = true
            animatedView.animate().also { animate ->
                animate.alpha(1f).interpolator = AccelerateInterpolator()
                animate.duration = 300
            }
        }
    }

    fun setOnBackButtonClick(listener: OnClickListener) {
        binding.backButton.setOnClickListener(listener)
    }

    fun setText(text: String) {
        binding.title.text = text
    }

    class ScrollListener(private val callback: ScrollCallback) : RecyclerView.OnScrollListener(), AbsListView.OnScrollListener {

        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) { }

        override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            if (view != null && view.getChildAt(0) != null) {
                // The list counts as at its top when the first adapter position is showing and its
                // view is not shifted above the list's top edge.
                val scrolledTop = view.firstVisiblePosition == 0 && view.getChildAt(0).top >= 0
                callback.onShadowStateChanged(scrolledTop)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast requires a LinearLayoutManager; any other layout manager, or none, throws.
            // The list counts as at its top only when item 0 is completely visible, so a partly
            // scrolled first item shows the shadow.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val scrolledTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
            callback.onShadowStateChanged(scrolledTop)
        }

        interface ScrollCallback {
            fun onShadowStateChanged(hidden: Boolean)
        }
    }

    companion object
}
