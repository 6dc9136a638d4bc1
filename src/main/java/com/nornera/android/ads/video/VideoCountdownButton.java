/*
 * Shows a countdown over a close or skip button, then reveals and enables the button once playback
 * progress reaches the given duration. setup inflates the chosen layout and subscribes to a
 * VideoEventReporter, whose progress updates drive onProgress. When the countdown ends, onProgress
 * unsubscribes itself, so the reveal happens only once.
 */
package com.nornera.android.ads.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.nornera.android.ads.R;

@SuppressLint("AppCompatCustomView")
public class VideoCountdownButton
	extends FrameLayout
{
	public View actionButton;
	public TextView countdownText;
	public ProgressBar countdownProgressBar;
	public VideoEventReporter reporter;
	public VideoEventReporter.ProgressListener reporterListener;
	public int duration;


	public VideoCountdownButton(Context context)
	{
		super(context);
	}

	public VideoCountdownButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public VideoCountdownButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setup(int duration, VideoEventReporter reporter, int buttonType)
	{
		this.duration = duration;
		// The button stays disabled until the countdown ends.
		setEnabled(false);

		if (this.duration < 0)
		{
			// A negative duration leaves the view empty and disabled, with no listener attached.
			return;
		}

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView(inflater.inflate(getLayoutRes(buttonType), null), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		actionButton = findViewById(R.id.ilm_video_action_button);
		countdownProgressBar = (ProgressBar) findViewById(R.id.ilm_cowntdown_button_progressbar);
		countdownProgressBar.setMax(this.duration);
		countdownText = (TextView) findViewById(R.id.ilm_countdown_button_progressbar_textview);
		this.reporter = reporter;

		reporterListener = new VideoEventReporter.ProgressListener()
		{
			@Override
			public void onProgress(int progress)
			{
				VideoCountdownButton.this.onProgress(progress);
			}
		};

		this.reporter.addListener(reporterListener);
		// Shows the full count straight away. A duration of 0 goes directly to the reveal branch.
		onProgress(0);
	}

	public void onProgress(int progress)
	{
		if (progress < duration)
		{
			// Shows whole seconds left, rounded down: with duration 5000 and progress 1200, (5000
			// - 1200) / 1000 = 3.
			countdownText.setText(String.valueOf((duration - progress) / 1000));
			countdownProgressBar.setProgress(progress);
		}
		else
		{
			countdownProgressBar.setVisibility(View.GONE);
			countdownText.setVisibility(View.GONE);
			actionButton.setVisibility(View.VISIBLE);

			setEnabled(true);

			// Unsubscribing means later updates cannot re-run the reveal.
			reporter.removeListener(reporterListener);
		}
	}

	// 0 selects the close button layout, 1 the skip button layout
	private @LayoutRes int getLayoutRes(int buttonType)
	{
		switch (buttonType)
		{
			case 0:
			{
				return R.layout.ilm_video_close_button;
			}
			case 1:
			{
				return R.layout.ilm_video_skip_button;
			}
			default:
			{
				return 0;
			}
		}
	}
}
