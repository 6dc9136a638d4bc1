/*
 * Inflates the autoscroll bar with play/pause, speed and close controls and reports each user
 * action to one optional AutoScrollControlsListener. Play/pause flips scrollEnabled, swaps the
 * icon and notifies the listener; while enabled, an auto-hide callback fires after 3 seconds if
 * autoHideEnabled is set. Touching the seek bar cancels that callback, and releasing it reports
 * the speed and schedules it again. The close button reports onOpen when the view is GONE and
 * onClose otherwise.
 */
package com.fennenex.cifraclub.CustomViews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fennenex.cifraclub.R;

public class CifraAutoScrollControlsView extends LinearLayout {
	private ImageButton playPauseButton;
	private SeekBar speedSeekBar;
	private ImageButton closeButton;
	AutoScrollControlsListener listener;

	private int scrollSpeed;
	public boolean scrollEnabled;
	public boolean autoHideEnabled;
	private Handler handler;
	private Runnable hideRunnable;

	public CifraAutoScrollControlsView(Context context) {
        super(context);
		scrollSpeed = 1;
		scrollEnabled = false;
		autoHideEnabled = false;
		setupViews(context);
	}

	public CifraAutoScrollControlsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollSpeed = 1;
		scrollEnabled = false;
		autoHideEnabled = false;
		setupViews(context);
	}

    private void setupViews(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		inflater.inflate(R.layout.cifra_autoscroll, this, true);
		this.playPauseButton = (ImageButton) findViewById(R.id.play_pause);
		this.speedSeekBar = (SeekBar) findViewById(R.id.seekbar);
		this.closeButton = (ImageButton) findViewById(R.id.close);

		this.playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
			public final void onClick(View view) {
				CifraAutoScrollControlsView.this.toggleScrollEnabled();
			}
		});

		this.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
			public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Runs for every progress change, including setProgress from setScrollSpeed when
				// the value changes, so the listener also hears about changes made in code.
				scrollSpeed = seekBar.getProgress();
				if (listener != null) {
					listener.onSpeedChanged(scrollSpeed);
				}
			}

            @Override
			public final void onStartTrackingTouch(SeekBar seekBar) {
				cancelAutoHide();
			}

            @Override
			public final void onStopTrackingTouch(SeekBar seekBar) {
				scrollSpeed = seekBar.getProgress();
				if (listener != null) {
					listener.onSpeedChanged(scrollSpeed);
				}
				if (scrollEnabled) {
					scheduleAutoHide();
				}
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getVisibility() == View.GONE) {
                    if (listener != null)
                        listener.onOpen();
                } else {
                    if (listener != null)
                        listener.onClose();
                }
            }
        });

		this.handler = new Handler();
		this.hideRunnable = new Runnable() {
            @Override
			public final void run() {
				// Checked again when the callback runs, and skipped when no listener is set.
				if (scrollEnabled && listener != null) {
					listener.onAutoHideTimeout();
				}
			}
		};
	}

	private void cancelAutoHide() {
		handler.removeCallbacks(hideRunnable);
	}
	/**
	 * Does nothing unless autoHideEnabled; otherwise any pending callback is removed first, so at
	 * most one is queued and the 3 seconds restart from now.
	 */
	public final void scheduleAutoHide() {
		if (autoHideEnabled) {
			cancelAutoHide();
			handler.postDelayed(hideRunnable, 3000L);
		}
	}

	public void setScrollSpeed(int value){
		this.scrollSpeed = value;
		this.speedSeekBar.setProgress(value);
	}

	/**
	 * The listener is told before the icon changes and receives no value, so it reads
	 * scrollEnabled from this view; enabling schedules auto-hide and disabling cancels it.
	 */
	public void setScrollEnabled(boolean newScrollEnabled) {
		scrollEnabled = newScrollEnabled;
		if (listener != null) {
			listener.onScrollingChanged();
		}

        if (scrollEnabled) {
            playPauseButton.setImageResource(R.drawable.pause_laranja);
            scheduleAutoHide();
        } else {
            playPauseButton.setImageResource(R.drawable.play_laranja);
            cancelAutoHide();
        }

    }
    public final void toggleScrollEnabled() {
		setScrollEnabled(!scrollEnabled);
	}

	public interface AutoScrollControlsListener {
		void onScrollingChanged();

		void onSpeedChanged(int speed);

		void onOpen();

		void onClose();

		void onAutoHideTimeout();
	}

	public void setCifraAutoScrollListener(AutoScrollControlsListener listener) {
		this.listener = listener;
	}
}
