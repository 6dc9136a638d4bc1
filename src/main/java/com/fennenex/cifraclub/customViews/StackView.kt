/*
 * Hosts a song sheet: a recycler view of stacked adapters under a collapsible ScrollableToolbar
 * header, with a floating footer for overlays and a load icon kept clear of the header. Callers
 * stack their own views into the header with addStackedView, feed content through setAdapters and
 * receive swipe and touch events through Listener. Auto-scroll shares the autoScrollIsRunning
 * flag: startAutoScroll posts a runnable that starts a 20 ms CountDownTimer, each tick scrolls by
 * autoScrollStep pixels per second of elapsed time, and the timer cancels itself once the flag
 * turns false. setupAutoScroll separately schedules a usage report 25 seconds later, which any
 * stop cancels.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.utillibrary.CustomViews.ScrollableToolbar
import com.fennenex.utillibrary.CustomViews.ScrollableToolbarLayoutParams
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import unnamed.ChordRenderer as AbstractChordRenderer
import unnamed.ChordRenderer
import unnamed.Analytics
import unnamed.AutoScrollStateObserver
import unnamed.CifraInstrumentState
import unnamed.CifraUrlHelper
import unnamed.MultipleRecyclerAdapter
import unnamed.SizeChangeNotifyingView

class StackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var scrollableToolbar: ScrollableToolbar
    private lateinit var floatingFooter: FrameLayout
    private lateinit var calculatorTextView: MonospaceCalculatorTextView

    lateinit var loadContainerView: View
    lateinit var loadIconView: View
    lateinit var messageContainerView: View
    lateinit var messageTextView: AppCompatTextView

    lateinit var cifraRecyclerView: CifraRecyclerView
    private var adapter: MultipleRecyclerAdapter
    private var listener: Listener? = null

    /**
     * Bounds of the speed mapping in setAutoScrollSpeed: speed 0 gives 10 and speed 100 gives 80
     * density-independent pixels per second.
     */
    private val minSpeed = 10
    private val maxSpeed = 80

    /**
     * Timer tick period; the scroll per tick comes from the real time elapsed between ticks, not
     * from this value.
     */
    private val tickIntervalMs = 20L
    /**
     * Converts timer milliseconds to seconds in onTick, so autoScrollStep reads as pixels per
     * second.
     */
    private val speedScale = 1000f
    /**
     * 25,000 ms wait before the usage report from setupAutoScroll runs.
     */
    private val scrollDelayMs = (speedScale * 25).toLong()
    /**
     * The timer is never meant to finish; it stops only through cancel.
     */
    private val autoScrollDurationMs = Long.MAX_VALUE
    /**
     * Starting speed, and the value runDelayedCifraScroll reports as the default speed.
     */
    private val defaultSpeed = 30

    /**
     * Read on every timer tick; once false, the timer cancels itself on its next tick.
     */
    var autoScrollIsRunning by AutoScrollStateDelegate(false)
    val autoScrollDownDirection = 1

    /**
     * Raw speed percentage last passed to setAutoScrollSpeed; initialize sets it to defaultSpeed.
     */
    var autoScrollSpeed = 1
        private set
    /**
     * Pixels per second, already multiplied by screen density.
     */
    private var autoScrollStep: Float = 0f
    private var autoScrollTimer: CountDownTimer? = null
    private var autoScrollHandler = Handler()
    private var delayHandler = Handler()
    private var pendingScrollRunnable: Runnable? = null
    private lateinit var autoScrollRunnable: Runnable
    private var lastInteractionTime: Long = System.currentTimeMillis()
    private val headerHideDelayMs = 300

    private var density: Float = 0f

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.stack_view, this, false)

        adapter = MultipleRecyclerAdapter()
        scrollableToolbar = view.findViewById<ScrollableToolbar>(R.id.scrollable_toolbar)!!
        floatingFooter = view.findViewById<FrameLayout>(R.id.floating_footer)!!

        loadContainerView = view.findViewById<View>(R.id.loadContainer)!!
        loadIconView = view.findViewById<View>(R.id.load)!!
        messageContainerView = view.findViewById<View>(R.id.messageContainer)!!
        messageTextView = view.findViewById<AppCompatTextView>(R.id.messageTextView)!!

        cifraRecyclerView = view.findViewById<CifraRecyclerView>(R.id.recyclerview)!!
        val footerHeight = context.resources
            .getDimension(R.dimen.floating_footer_height)
            .toInt()
        // Bottom padding equal to the footer height lets the last rows scroll up above the
        // floating footer.
        cifraRecyclerView.setPadding(0, 0, 0, footerHeight)

        cifraRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The icon is only repositioned while the loading state shows.
                if (loadContainerView.visibility == View.VISIBLE) {
                    positionLoadIcon()
                }
            }
        })

        scrollableToolbar.setOnHeaderSizeChangedListener { _, _ -> onHeaderSizeChanged() }

        // Must run before anything starts auto-scroll, since it creates autoScrollRunnable and
        // sets the density used for the step.
        initialize()

        // Swipes turn into callbacks only while auto-scroll is off: a downward swipe maps to
        // onScrollUp and an upward swipe to onScrollDown.
        cifraRecyclerView.cifraRecyclerViewListener = (object : CifraRecyclerView.ScrollListener {
            override fun onSwipeDown() {
                if (!autoScrollIsRunning) {
                    listener?.onScrollUp()
                }
            }

            override fun onSwipeUp() {
                if (!autoScrollIsRunning) {
                    listener?.onScrollDown()
                }
            }
        })

        calculatorTextView = view.findViewById<MonospaceCalculatorTextView>(R.id.calculator)!!
        calculatorTextView.refreshTextSize()
        ChordRenderer.setHighlightColor(
            resources.getColor(R.color.c_orange_2)
        )
        AbstractChordRenderer.setHighlightColor(
            resources.getColor(R.color.c_orange_2)
        )

        // The layout was inflated with attachToRoot false, so it joins this view only here, after
        // all lookups and listeners are set.
        addView(view)
    }

    /**
     * Milliseconds per pixel of scroll: speedScale divided by the per-second step, truncated; a
     * step of 62 gives 1000 / 62 = 16.
     */
    private fun getTimeAutoScrollTime(): Int {
        return (speedScale / autoScrollStep).toInt()
    }

    /**
     * Pushes the load icon down so it sits below the header, using the bottom of the first visible
     * toolbar child in screen coordinates; with no visible child the rect stays empty and its
     * bottom counts as 0.
     */
    fun positionLoadIcon() {
        var toolbarRect = Rect()
        val scrollableView = (0 until scrollableToolbar.childCount)
            .map { scrollableToolbar.getChildAt(it) }
            .firstOrNull { it.visibility == View.VISIBLE }

        scrollableView?.getGlobalVisibleRect(toolbarRect)
        val cifraRecyclerViewRect = Rect()
        cifraRecyclerView.getGlobalVisibleRect(cifraRecyclerViewRect)

        // Overlap between the header bottom and a point one icon height above the recycler's
        // vertical middle. Example: header bottom 500, recycler bottom 1000, icon height 100 gives
        // 500 - (500 - 100) = 100; a header bottom of 300 gives -100, clamped to 0.
        val marginTop = Math.max(0, toolbarRect.bottom - (cifraRecyclerViewRect.bottom / 2 - loadIconView.height))
        // The cast requires loadIconView to sit directly in a FrameLayout.
        val params = loadIconView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, marginTop, 0, 0)
        loadIconView.layoutParams = params
        loadIconView.requestLayout()
    }

    /**
     * True only for direct children of scrollableToolbar, as indexOfChild returns -1 otherwise.
     */
    fun isInScrollableToolbar(view: View): Boolean {
        return getChildIndex(view) != -1
    }

    /**
     * Down and up actions reach the listener before any child handles them, and the event is still
     * dispatched normally, so reporting never consumes it; other actions are not reported.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> listener?.onTouchDown()
            MotionEvent.ACTION_UP   -> listener?.onTouchUp()
        }

        return super.dispatchTouchEvent(event)
    }

    fun addOverlay(view: View) {
        floatingFooter.addView(view)
    }

    /**
     * Each argument left null is skipped, but layoutEditTabDistance and magnet default to 0 and
     * false, so they are applied unless null is passed. middleView's layout params must be
     * ScrollableToolbarLayoutParams whenever bottomView or params is given.
     */
    fun addStackedView(middleView: View, topView: View? = null, bottomView: View? = null, layoutEditTabDistance: Int? = 0,
                       magnet: Boolean? = false, animator: ScrollableToolbar.ScrollableToolbarAnimator? = null,
                       params: ArrayList<Pair<Int, Int?>>? = null) {

        // A header child that changes size makes the toolbar refresh its header.
        if (middleView is SizeChangeNotifyingView) {
            middleView.setOnSizeChanged {
                resetScrollableToolbar()
            }
        }

        // Inserted at index 0 with a fresh id only the first time, so calling again for the same
        // view reconfigures it without adding it twice.
        if (isInScrollableToolbar(middleView).not()) {
            scrollableToolbar.addView(middleView, 0)
            middleView.setId(View.generateViewId())
        }

        if (bottomView != null) {
            val toolbarLayoutParams = middleView.layoutParams as ScrollableToolbarLayoutParams
            // middleView is placed BELOW bottomView, so bottomView must already have an id.
            toolbarLayoutParams.addRule(RelativeLayout.BELOW, bottomView.getId())
            middleView.layoutParams = toolbarLayoutParams
        }

        if (topView != null) {
            scrollableToolbar.setChildDependency(middleView, topView)
        }

        if (layoutEditTabDistance != null) {
            scrollableToolbar.setChildLayoutMode(middleView, layoutEditTabDistance)
        }

        // This call takes no child view, so the value is not tied to middleView.
        if (magnet != null) {
            scrollableToolbar.setMagnet(magnet)
        }

        if (animator != null) {
            scrollableToolbar.setChildAnimator(middleView, animator)
        }

        // Each pair is a RelativeLayout rule verb with an optional anchor id; a null second value
        // adds the rule with no anchor, as for (ALIGN_PARENT_TOP, null).
        if (params != null) {
            val toolbarLayoutParams = middleView.layoutParams as ScrollableToolbarLayoutParams
            params.forEach {
                when (val subject = it.second) {
                    null -> toolbarLayoutParams.addRule(it.first)
                    else -> toolbarLayoutParams.addRule(it.first, subject)
                }
            }
            middleView.layoutParams = toolbarLayoutParams
        }
    }

    /**
     * Drops the pending usage report; removeCallbacksAndMessages(null) clears everything queued on
     * delayHandler.
     */
    fun cancelDelayedScroll() {
        delayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Guarded so repeated calls log the pause once. Removing callbacks only stops a runnable not
     * yet run; a running timer sees the cleared flag on its next tick and cancels itself.
     */
    fun stopAutoScroll() {
        if (!autoScrollIsRunning) return

        autoScrollIsRunning = false
        Analytics.logAutoscrollPause()

        autoScrollHandler.removeCallbacksAndMessages(null)
        cancelDelayedScroll()
    }

    /**
     * Guarded so a second call neither logs again nor posts another runnable; the posted runnable
     * cancels any earlier timer before starting a new one.
     */
    fun startAutoScroll() {
        if (autoScrollIsRunning) return

        autoScrollIsRunning = true
        Analytics.logAutoscrollPlay(autoScrollSpeed)

        autoScrollHandler.post(autoScrollRunnable)
    }

    fun setupAutoScroll(cifra: CifraInstrumentState, showTabs: Boolean, isAutomatic: Boolean = false) {
        cancelDelayedScroll()
        // Replaces any report still pending with one for this song.
        pendingScrollRunnable = Runnable { runDelayedCifraScroll(cifra, isAutomatic, showTabs) }
        delayHandler.postDelayed(pendingScrollRunnable!!, scrollDelayMs)
    }

    private fun runDelayedCifraScroll(cifra: CifraInstrumentState, isAutomatic: Boolean, showTabs: Boolean) {
        // Speed and step are read when the report runs, 25 seconds later, not when it was
        // scheduled.
        val isDefaultSpeed = (autoScrollSpeed == defaultSpeed)

        CifraUrlHelper.postAutoScrollUsage(
            cifra, getTimeAutoScrollTime(), isAutomatic, isDefaultSpeed, resources.getDimensionPixelSize(R.dimen.cifra_text), showTabs
        )
    }

    /**
     * Maps a 0–100 speed linearly onto minSpeed..maxSpeed and scales by density. Example: speed 30
     * at density 2 gives (10 + 70 × 0.3) × 2 = 62 pixels per second. Values outside 0–100 are not
     * clamped.
     */
    fun setAutoScrollSpeed(speed: Int) {
        autoScrollSpeed = speed

        val speedPercent = speed / 100f
        val maxMinSpeedDiff = (maxSpeed - minSpeed).toFloat()

        autoScrollStep = (minSpeed + maxMinSpeedDiff * speedPercent) * density
    }

    private fun onHeaderSizeChanged() {
        if (loadContainerView.visibility == View.VISIBLE) {
            positionLoadIcon()
        }
    }

    /**
     * All given adapters are wrapped in the one MultipleRecyclerAdapter; each call also installs a
     * new LinearLayoutManager and links the toolbar to the recycler.
     */
    fun setAdapters(adapters: ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>) {
        adapter.setAdapters(adapters)
        with(cifraRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setAdapter(this@StackView.adapter)
        }
        scrollableToolbar.setDependentRecyclerView(cifraRecyclerView)
    }

    fun setLineSizeCalculatorCallback(callback: MonospaceCalculatorTextView.CalculatorCallback?) {
        calculatorTextView.calculatorCallback = callback
    }

    fun setStackViewListener(listener: Listener) {
        this.listener = listener
    }

    fun onOverlaysHidden() {
        // Hides every view added through addOverlay at once.
        floatingFooter.visibility = View.GONE
    }

    fun onOverlaysShown() {
        floatingFooter.visibility = View.VISIBLE
    }

    fun getChildIndex(view: View): Int {
        return scrollableToolbar.indexOfChild(view)
    }

    fun resetLineCalculator() {
        calculatorTextView.detachTextSizeListener()
    }

    /** Back to the top of the sheet, header included. */
    fun resetScroll() {
        cifraRecyclerView.scrollToPosition(0)
        resetScrollableToolbar()
    }

    /** Room below the last rows for the footer, and for the bottom banner while it shows. */
    fun setBannerMarginEnabled(enabled: Boolean) {
        val banner = if (enabled) resources.getDimensionPixelSize(R.dimen.bannerHeightSmall) else 0
        // Padding is rebuilt from the footer height each time rather than added to the current
        // value, so repeated calls do not stack.
        cifraRecyclerView.setPadding(0, 0, 0, resources.getDimension(R.dimen.floating_footer_height).toInt() + banner)
    }

    /** Stops the scroll, its timer and any usage report still pending. */
    fun release() {
        stopAutoScroll()
        // Cancels the timer at once instead of waiting for its next tick, and also when
        // stopAutoScroll returned early because the flag was already false.
        autoScrollTimer?.cancel()
        cancelDelayedScroll()
    }

    fun resetScrollableToolbar() {
        scrollableToolbar.requestHeaderRefresh()
    }

    fun refreshLineCalculator() {
        calculatorTextView.refreshTextSize()
    }

    fun initialize() {

        // Read before setAutoScrollSpeed, whose step is multiplied by it; a zero density would
        // give a zero step.
        density = resources.displayMetrics.density

        delayHandler = Handler()
        setAutoScrollSpeed(defaultSpeed)


        // Runs on the thread that created this view through autoScrollHandler; cancelling the old
        // timer first keeps a single timer alive.
        autoScrollRunnable = Runnable {
            autoScrollTimer?.cancel()

            autoScrollTimer = object : CountDownTimer(autoScrollDurationMs, tickIntervalMs) {

                var tickDelta: Float = 0f
                var pendingScroll = 0f
                // Starts at the full duration so the first tick measures the time since the timer
                // started.
                var lastTick = autoScrollDurationMs

                override fun onFinish() {
                    // Not used
                }

                override fun onTick(millisUntilFinished: Long) {

                    // Seconds since the previous tick; at the 20 ms period about 0.02.
                    tickDelta = (lastTick - millisUntilFinished) / speedScale

                    // Auto scroll was stopped elsewhere: stop the timer as well.
                    if (!autoScrollIsRunning) {
                        stopAutoScroll()
                        cancel()
                    } else {
                        val scroll = cifraRecyclerView

                        // Accumulate sub-pixel steps until they add up to at least one pixel.
                        if (autoScrollStep * tickDelta < 1) {
                            pendingScroll += tickDelta
                            if (autoScrollStep * pendingScroll >= 1) {
                                scroll.scrollBy(0, (autoScrollStep * pendingScroll).toInt())
                                pendingScroll = 0f
                            }
                        } else {
                            // Any stored time is added to this tick's scroll, then cleared.
                            scroll.scrollBy(0, (autoScrollStep * (tickDelta + pendingScroll)).toInt())
                            pendingScroll = 0f
                        }
                    }

                    lastTick = millisUntilFinished
                }

            }.start()
        }
    }

    /**
     * afterChange fires on every assignment, including one that repeats the current value, and
     * forwards the new value to AutoScrollStateObserver.
     */
    private class AutoScrollStateDelegate(value: Boolean) : ObservableProperty<Boolean>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            AutoScrollStateObserver.onAutoScrollStateChanged(newValue)
        }
    }

    /**
     * Touch down and up come from dispatchTouchEvent; the scroll callbacks come from recycler
     * swipes and fire only while auto-scroll is off.
     */
    interface Listener {
        fun onScrollUp()
        fun onScrollDown()
        fun onTouchUp()
        fun onTouchDown()
    }
}
