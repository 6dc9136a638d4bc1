/*
 * Embeds a video ad player that loads a clip from a local path or through a remote file request,
 * then plays, pauses, resumes, restarts and stops it while forwarding every lifecycle event to a
 * replaceable VideoListener. loadVideo must run first, because it inflates the layout and creates
 * the VideoView, AudioManager, logger, request API and progress reporter that the other methods
 * use. A VideoEventReporter pushes playback positions into onProgress, which drives the progress
 * bar, tracks the furthest position reached and fires the quartile milestones once each. The first
 * play mutes the shared music stream unless autoplay sound is enabled, and stop undoes that.
 */
package com.nornera.android.ads.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.LogLevel;
import com.nornera.android.ads.core.AdsRequestApi;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.util.Validator;

import java.util.concurrent.TimeUnit;

public class NorneRaVideoView extends FrameLayout
{
	public static final String TAG = LogTags.tagFor(NorneRaVideoView.class);
	/**
	 * One minute, i.e. 60000 ms, passed as the timeout for remote file requests.
	 */
	public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1);

	@VisibleForTesting
	public VideoView videoView;
	@VisibleForTesting
	public AudioManager audioManager;
	@VisibleForTesting
	public ProgressBar progressBar;
	public AdsRequestApi urlLoader;
	public Logger logger;

	@VisibleForTesting
	public VideoEventReporter videoEventReporter;
	@VisibleForTesting
	public VideoEventReporter.ProgressListener reporterListener;
	@VisibleForTesting
	public VideoListener videoListener = new VideoListener();

	@VisibleForTesting
	public int playbackPosition;
	@VisibleForTesting
	public int duration;
	/**
	 * Furthest position seen by onProgress; it never decreases, so seeking back does not lower the
	 * value reported to onStop.
	 */
	@VisibleForTesting
	public int maxPosition;
	@VisibleForTesting
	public boolean firstQuartileReached, midpointReached, thirdQuartileReached;
	@VisibleForTesting
	public boolean started;
	public boolean autoplaySoundEnabled;

	public NorneRaVideoView(@NonNull Context context)
	{
		super(context);
	}

	public NorneRaVideoView(@NonNull Context context,
		@Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NorneRaVideoView(@NonNull Context context,
		@Nullable AttributeSet attrs,
		@AttrRes int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void loadVideo(String videoUrl, int durationMillis, boolean isLocalFile)
	{
		// Stored before initViews because setupProgressBar reads it as the progress bar maximum.
		this.duration = durationMillis;

		initViews();

		if(isLocalFile) {

			videoView.setVideoURI(Uri.parse(videoUrl));
			// A local URI is usable at once, so readiness is reported without waiting for a
			// request.
			videoListener.onReady();

		} else {

			DevLogger.i("Requesting video file from url: " +  videoUrl);

			// Readiness or failure is reported later through VideoLoadCallback, whose result is
			// the path handed to the VideoView.
			urlLoader.requestFile(videoUrl, new VideoLoadCallback(), TIMEOUT_MILLIS);
		}
	}

	private void initViews()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates and adds another copy of the layout, so this is meant to run once per
		// view.
		addView(inflater.inflate(R.layout.ilm_video_view, null));

		audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		logger = AdsServices.getLogger();
		urlLoader = AdsServices.getRequestApi();

		setupListeners();
		setupProgressBar();

		setupEventReporter(videoView, audioManager);
	}

	private void setupListeners()
	{
		videoView = (VideoView) findViewById(R.id.videoview);

		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer)
			{
				try
				{
					if (audioManager != null)
					{
						audioManager.abandonAudioFocus(null);
					}
					// Detaching the progress listener stops further progress and milestone events
					// after the end; restart adds it back.
					videoEventReporter.removeListener(reporterListener);
					videoListener.onComplete();
				}
				catch (Throwable e)
				{
					videoListener.onError(AdError.INTERNAL_ERROR, e.getMessage());
					logger.log(TAG, e, LogLevel.ERROR);
				}
			}
		});

		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
		{
			@Override
			public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
			{
				videoListener.onError(AdError.INTERNAL_ERROR, "MediaPlayer error. What: " + what + ", extra: " + extra);
				// Returning true marks the error as handled, so MediaPlayer does not also call the
				// completion listener.
				return true;
			}
		});
	}

	private void setupProgressBar()
	{
		progressBar = (ProgressBar)findViewById(R.id.progressbar);
		progressBar.setMax(duration);
	}

	public class VideoLoadCallback implements Callback<String>
	{
		private VideoLoadCallback()
		{
		}

		@Override
		public void onSuccess(String result)
		{
			try
			{
				videoView.setVideoPath(result);
				videoListener.onReady();
			}
			catch (Throwable t)
			{
				videoListener.onError(AdError.INTERNAL_ERROR, t.getMessage());
				logger.log(TAG, t, LogLevel.ERROR);
			}
		}

		@Override
		public void onError(SdkException exception)
		{
			videoListener.onError(AdError.fromThrowable(exception), exception.getDescription());
		}
	}

	public void play()
	{
		if(audioManager != null) {
			audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		}

		// started separates the first play, which may mute and fires onPlay and onFirstPlay, from
		// later resumes.
		if(started == false){

			// The first start is muted unless autoplay sound is enabled
			if(!autoplaySoundEnabled) {
				mute();
			}

			videoView.start();
			started = true;

			videoListener.onPlay();
			videoListener.onFirstPlay();

		} else {
			// Resumes from the position saved by pause.
			videoView.seekTo(playbackPosition);
			videoView.start();

			videoListener.onResume();
		}

		videoEventReporter.start();
	}


	public void pause()
	{
		if (audioManager != null)
		{
			audioManager.abandonAudioFocus(null);
		}

		if (videoEventReporter != null)
		{
			videoEventReporter.stop();
		}
		videoView.pause();
		// Saved after pausing so the next play call can seek back to it.
		playbackPosition = videoView.getCurrentPosition();

		videoListener.onPause();
	}

	public void stop()
	{
		if (audioManager != null)
		{
			audioManager.abandonAudioFocus(null);
		}

		if (videoEventReporter != null)
		{
			videoEventReporter.stop();
		}

		if(videoView != null) {
			videoView.stopPlayback();
		}

		// Restores the sound that the first play muted when autoplay sound is off.
		if(!autoplaySoundEnabled) {
			unmute();
		}

		videoListener.onStop(maxPosition);
	}

	public void restart()
	{
		if (audioManager != null)
		{
			audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		}

		// Cleared so each milestone fires again during the replay; maxPosition and started are
		// kept.
		firstQuartileReached = midpointReached = thirdQuartileReached = false;

		if (videoEventReporter != null)
		{
			videoEventReporter.start();
			// Re-adds the listener that the completion handler removed.
			videoEventReporter.addListener(reporterListener);
		}

		videoView.seekTo(0);
		videoView.start();

		videoListener.onRestart();
	}

	public void mute()
	{
		if (audioManager == null)
		{
			return;
		}

		// Older platforms mute with setStreamMute; newer ones use adjustStreamVolume with
		// ADJUST_MUTE and flags 0, so no volume UI is shown. Either way the device-wide music
		// stream is changed, not only this view.
		if (Validator.isBelowAndroid23())
		{
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}
		else
		{
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
		}

		videoListener.onMute();
	}

	public void unmute()
	{
		if (audioManager == null)
		{
			return;
		}

		if (Validator.isBelowAndroid23())
		{
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
		else
		{
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
		}

		videoListener.onUnmute();
	}

	public int getDuration()
	{
		return duration;
	}

	public VideoEventReporter getVideoEventReporter()
	{
		return videoEventReporter;
	}

	private int getFirstQuartile(){
		// Integer division truncates: a 10000 ms duration gives 2500, 5000 and 7500 for the three
		// milestones.
		return duration/4;
	}

	private int getMidpoint(){
		return duration/2;
	}

	private int getThirdQuartile(){
		return 3*duration/4;
	}


	private void onProgress(int progress)
	{
		if(progress > maxPosition){
			maxPosition = progress;
		}

		progressBar.setProgress(progress);

		// The else-if chain fires at most one milestone per call. With a 10000 duration, a first
		// update at 6000 fires only the first quartile, and the midpoint fires on the next update
		// at or past 5000.
		if(!firstQuartileReached && progress >= getFirstQuartile()){
			firstQuartileReached = true;
			videoListener.onFirstQuartile();

		} else if(!midpointReached && progress >= getMidpoint()){
			midpointReached = true;
			videoListener.onMidpoint();

		} else if(!thirdQuartileReached && progress >= getThirdQuartile()){
			thirdQuartileReached = true;
			videoListener.onThirdQuartile();
		}

		// Called on every update, whether or not a milestone fired.
		videoListener.onProgress(progress);
	}

	private void setupEventReporter(VideoView videoView, AudioManager audioManager)
	{
		videoEventReporter = new VideoEventReporter(videoView, audioManager);
		reporterListener = new VideoEventReporter.ProgressListener()
		{
			@Override
			public void onProgress(int progress)
			{
				NorneRaVideoView.this.onProgress(progress);
			}
		};

		videoEventReporter.addListener(reporterListener);
	}

	public void setAutoplaySoundEnabled(boolean autoplaySoundEnabled)
	{
		this.autoplaySoundEnabled = autoplaySoundEnabled;
	}

	public void setVideoListener(VideoListener videoListener)
	{
		this.videoListener = videoListener;
	}


	/**
	 * Every callback is empty, so a subclass overrides only the events it cares about.
	 */
	public static class VideoListener
	{
		public void onReady()
		{
		}

		public void onPlay()
		{
		}

		public void onResume()
		{
		}

		public void onPause()
		{
		}

		public void onRestart()
		{
		}

		/**
		 * Receives the furthest position reached, not the current one.
		 */
		public void onStop(int maxPosition)
		{
		}

		public void onComplete()
		{
		}

		public void onError(AdError errorCode, String errorDescription)
		{
		}

		public void onMute()
		{
		}

		public void onUnmute()
		{
		}

		public void onFirstQuartile()
		{
		}

		public void onMidpoint()
		{
		}

		public void onThirdQuartile()
		{
		}

		public void onProgress(int progress)
		{
		}

		public void onFirstPlay()
		{
		}
	}
}
