/*
 * Scrolls a RecyclerView, set through setRecyclerView, downward at a speed chosen by
 * setScrollSpeed. startScrolling posts scrollRunnable, which starts a CountDownTimer ticking every
 * 20 ms; each tick turns the elapsed time into pixels and calls scrollBy. stopScrolling removes
 * the runnable, and a tick that finds isScrolling false cancels its own timer. Detaching also
 * cancels the timer, and reattaching while isScrolling starts it again.
 */
package com.fennenex.cifraclub.CustomViews;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fennenex.cifraclub.R;

import unnamed.Analytics;

public class AutoScrollingRecyclerView extends RelativeLayout {
	public Context context;
	public int scrollSpeed;
	public boolean isScrolling;
	public Handler handler;
	public Runnable scrollRunnable;

	private float pixelsPerSecond;
	private float density;
	private CountDownTimer timer;
	private RecyclerView recyclerView;

	public AutoScrollingRecyclerView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public AutoScrollingRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public AutoScrollingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

    /**
     * Does nothing when already scrolling, so each run is logged once.
     */
    public final void startScrolling() {
		if (!isScrolling) {
			isScrolling = true;
			Analytics.logAutoscrollPlay(scrollSpeed);
			handler.post(scrollRunnable);
		}
	}

	public void setRecyclerView(RecyclerView view) {
		recyclerView = view;
	}

	public final void stopScrolling() {
		if (isScrolling) {
			isScrolling = false;
			Analytics.logAutoscrollPause();
			handler.removeCallbacks(scrollRunnable);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isScrolling) {
			handler.post(scrollRunnable);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(scrollRunnable);
		if (timer != null) {
			timer.cancel();
		}
		super.onDetachedFromWindow();
	}

	private void init() {
		density = context.getResources().getDisplayMetrics().density;
		setScrollSpeed(context.getResources().getInteger(R.integer.autoScrollSpeed));
		isScrolling = false;
		handler = new Handler();
		scrollRunnable = new Runnable() {
            @Override
            public final void run() {
				// The earlier timer is cancelled first so only one timer scrolls at a time.
				if (timer != null) {
					timer.cancel();
				}
				timer = new CountDownTimer(Long.MAX_VALUE, 20L) { // Initial value 2^63 - 1.

                    private float accumulated = 0.0f;
					private long lastMillis = Long.MAX_VALUE;
					private float offset;

                    @Override
					public final void onTick(long value) {
						// Elapsed seconds since the previous tick; lastMillis starts at the timer
						// length, so the first tick measures the time since start.
						offset = (float) (lastMillis - value) / 1000.0f;

						if (context != null && isScrolling) {
							if (recyclerView != null) {
								// Steps under one pixel are summed until they reach one: at 10
								// px/s each 20 ms tick adds 0.2 px, so about every fifth tick
								// scrolls 1 px. Faster speeds scroll the whole step at once,
								// truncated to whole pixels.
								if (pixelsPerSecond * offset < 1.0f) {
									accumulated += offset;
									float simulatedFrames = pixelsPerSecond * accumulated;
									if (simulatedFrames >= 1.0f) {
										recyclerView.scrollBy(0, (int) simulatedFrames);
										accumulated = 0.0f;
									}
								} else {
									recyclerView.scrollBy(0, (int) (pixelsPerSecond * (offset + accumulated)));
									accumulated = 0.0f;
								}
							}
						} else {
							stopScrolling();
							cancel();
						}

						lastMillis = value;
					}

                    @Override
					public final void onFinish() {
					}
				}.start();
			}
		};
	}

    public final void setScrollSpeed(int seekValue) {
		scrollSpeed = seekValue;
		// Maps the value linearly to 10 + 0.7 * value dp per second, so 0 gives 10, 50 gives 45
		// and 100 gives 80, then to pixels by density.
		float progress = 10.0f + 70.0f * (((float) scrollSpeed) / 100.0f);
        pixelsPerSecond = density * progress;
		new StringBuilder("New stats: seek value '").append(scrollSpeed).append("' -> ").append(progress).append(" dip/s , scroll: ").append(pixelsPerSecond);
	}
}
