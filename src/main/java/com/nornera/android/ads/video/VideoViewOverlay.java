/*
 * Shows and hides the controls laid over a playing video ad: a countdown button that reports
 * skips, a mute toggle, and an optional banner with title, description, icon and call-to-action.
 * initialize inflates the layout, binds the banner for the current orientation, registers a
 * progress listener with the VideoEventReporter, wires the buttons and builds two
 * CountdownTriggers sized to the number of set-up views. Playback start or a tap fades the views
 * in, and once shown they fade out after three more seconds of playback or on the next tap.
 * onReady waits for both initialization and, when a banner exists, its icon.
 */
package com.nornera.android.ads.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.LogLevel;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.private_.VideoBannerData;
import com.nornera.android.ads.util.ImageViewDownloadManager;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.util.ColorUtils;
import com.nornera.android.core.util.CountdownTrigger;
import com.nornera.android.core.util.Validator;

public class VideoViewOverlay extends FrameLayout
{

    /* Constants */

    public static final String TAG = LogTags.getTag(VideoViewOverlay.class);

    /**
     * Length in milliseconds of every fade and slide started by hide and animateIn.
     */
    private static final int ANIMATION_DURATION = 500;

    /**
     * Playback milliseconds a fully shown overlay stays up before onProgress hides it; for
     * example, shown at 5200 ms, it hides at the first progress report of 8200 ms or more.
     */
    private static final int SKIP_OFFSET = 3000;

    /* UI */

    @VisibleForTesting
    public VideoCountdownButton countdownButton;

    @VisibleForTesting
    public ImageView muteButton;

    /**
     * Banner for the orientation at initialize or the last refresh; stays null when initialize got
     * no ad data, and then every banner step is skipped.
     */
    @VisibleForTesting
    public View bannerView;

    /* Switches/Timers */

    @VisibleForTesting
    public boolean muted;

    /**
     * True only from the moment every show animation has started (enableSkip) until hide begins;
     * drives tap toggling and the timed hide.
     */
    public boolean visible;

    /**
     * Set when hide starts and cleared only after every hide animation has ended, so taps during
     * the fade-out are ignored.
     */
    public boolean hidden;

    /**
     * Set on the first successful icon download and never reset, so a later rebind cannot raise
     * onReady a second time.
     */
    public boolean bannerImageLoaded;

    public boolean initialized;

    /**
     * Counted down once per view as its show animation starts; its onFinish marks the overlay
     * visible.
     */
    public CountdownTrigger showTimer;

    /**
     * Counted down once per view as its hide animation ends; its onFinish clears hidden.
     */
    public CountdownTrigger hideTimer;

    /* Data */

    public VideoBannerData adData;

    /**
     * Starts as the no-op base listener so callbacks before initialize do nothing; initialize
     * replaces it.
     */
    @VisibleForTesting
    public OverlayListener listener = new OverlayListener();

    @VisibleForTesting
    public VideoEventReporter ticker;

    @VisibleForTesting
    public VideoEventReporter.ProgressListener tickListener;

    public Logger logger;

    public static class OverlayListener
    {

        /**
         * Callback invoked when the skip button is pressed.
         */
        public void onSkip()
        {
        }

        /**
         * Callback invoked on error
         */
        public void onError(AdError error)
        {
        }

        /**
         * Callback invoked when the call to action button is clicked
         *
         * @param ad Identifier of the clicked element
         */
        public void onCallToAction(String ad)
        {
        }

        /**
         * Callback invoked when the mute button is pressed.
         *
         * @param muted True if the video playback is muted, false otherwise
         */
        public void onMuteChanged(boolean muted)
        {
        }

        /**
         * Callback invoked when the overlay has completed loading.
         */
        public void onReady()
        {
        }

        /**
         * Callback invoked when the overlay is shown
         */
        public void onShow()
        {
        }

        /**
         * Callback invoked when the overlay is hidden
         */
        public void onHide()
        {
        }
    }

    /**
     * Playback position in ms at which a visible overlay hides itself; enableSkip sets it and
     * onReset zeroes it.
     */
    public int skipThreshold;

    public int playbackPosition;

    /**
     * Number of animated views set up: banner (only with ad data), countdown and mute button, so 3
     * or 2; both triggers use it as their count.
     */
    public int setupStep;

    public VideoViewOverlay(Context context)
    {
        super(context);
    }

    public VideoViewOverlay(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VideoViewOverlay(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(int videoDurationInMillis, boolean muted, int skipOffset, VideoBannerData adData,
                    VideoEventReporter reporter,
                    OverlayListener listener)
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout holds both orientation banners and the two buttons that the setup steps below
        // look up with findViewById.
        addView(inflater.inflate(R.layout.ilm_video_overlay, null));

        // Without ad data no banner is bound or counted, so setupStep ends at 2 and the triggers
        // wait for only the two buttons.
        if ( adData != null )
        {
            this.adData = adData;
            this.bannerView = getCurrentOrientationBanner();
            bindBanner(this.bannerView, this.adData);
            setupStep++;
        }

        this.listener = listener;
        this.ticker = reporter;
        this.logger = AdsServices.getLogger();

        setupTicker();

        // The flag is stored as given, and the mute button icon is chosen from this stored value.
        this.muted = muted;
        setupCountdown(videoDurationInMillis, reporter, skipOffset);
        setupMuteButton();
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // A tap while shown hides; a tap while neither shown nor fading out shows.
                    // Because visible only turns true once all show animations have started, a tap
                    // in that first moment starts animateIn again.
                    if ( visible )
                    {
                        hide();
                        VideoViewOverlay.this.listener.onHide();
                    }
                    else if ( ! hidden )
                    {
                        animateIn();
                        VideoViewOverlay.this.listener.onShow();
                    }
                }
                catch ( Throwable t )
                {
                    logger.log(TAG, t, LogLevel.ERROR);
                    listener.onError(AdError.INTERNAL_ERROR);
                }
            }
        });

        // Must come after every setupStep increment above, since both triggers take their count
        // from it.
        createTimers();

        // Shares the lock with the icon callback so that onReady fires at the later of
        // initialization and icon load.
        synchronized (VideoViewOverlay.this)
        {
            initialized = true;
            notifyReadyIfLoaded();
        }
    }

    public void hide()
    {
        // Repeated calls while a fade-out is running do nothing, so hideTimer gets exactly one
        // countDown per view.
        if ( ! hidden )
        {
            hidden = true;
            countdownButton.animate().setDuration(ANIMATION_DURATION).alpha(0).setListener(new
                                                                                                  AnimatorListenerAdapter()
                                                                                                  {
                                                                                                      @Override
                                                                                                      public void onAnimationEnd(Animator animation)
                                                                                                      {
                                                                                                          countdownButton.setVisibility(GONE);
                                                                                                          hideTimer.countDown();
                                                                                                      }
                                                                                                  }).start();

            muteButton.animate().setDuration(ANIMATION_DURATION).alpha(0).setListener(new
                                                                                              AnimatorListenerAdapter()
                                                                                              {
                                                                                                  @Override
                                                                                                  public void onAnimationEnd(Animator animation)
                                                                                                  {
                                                                                                      muteButton.setVisibility(GONE);
                                                                                                      hideTimer.countDown();
                                                                                                  }
                                                                                              }).start();
            if ( bannerView != null )
            {
                // Slides the banner down by its own height while fading, matching the start
                // position set in bindBanner.
                bannerView.animate().setDuration(ANIMATION_DURATION).translationY(bannerView.getHeight()).alpha(0).setListener(new
                                                                                                                                       AnimatorListenerAdapter()
                                                                                                                                       {
                                                                                                                                           @Override
                                                                                                                                           public void onAnimationEnd(Animator animation)
                                                                                                                                           {
                                                                                                                                               // INVISIBLE rather than GONE keeps the banner laid
                                                                                                                                               // out, so getHeight still gives its size for the
                                                                                                                                               // next slide offset.
                                                                                                                                               bannerView.setVisibility(INVISIBLE);
                                                                                                                                               hideTimer.countDown();
                                                                                                                                           }
                                                                                                                                       }).start();
            }

            // Cleared at once, not after the animations, so onProgress and refreshBanner do not
            // call hide again during the fade.
            visible = false;
        }
    }

    private void createTimers()
    {
        showTimer = new CountdownTrigger()
        {
            @Override
            public void onFinish()
            {
                // Restores the count for the next show cycle before marking the overlay visible.
                setCount(setupStep);
                enableSkip();
            }
        };

        showTimer.setCount(setupStep);

        hideTimer = new CountdownTrigger()
        {
            @Override
            public void onFinish()
            {
                // Restores the count for the next hide cycle, then lets taps show the overlay
                // again.
                setCount(setupStep);
                clearHiddenFlag();
            }
        };

        hideTimer.setCount(setupStep);
    }

    private void setupTicker()
    {
        tickListener = new VideoEventReporter.ProgressListener()
        {
            @Override
            public void onProgress(int msec)
            {
                // Every report updates the position even while hidden, so enableSkip measures its
                // three seconds from the latest playback time.
                playbackPosition = msec;

                if ( visible )
                {
                    if ( playbackPosition >= skipThreshold )
                    {
                        hide();
                    }
                }
            }

            @Override
            public void onVolumeChanged(int volume)
            {
                // Any volume of zero or below counts as muted; the icon follows, but no
                // onMuteChanged is sent for changes that come from the player.
                if ( volume <= 0 )
                {
                    setMute(true);
                }
                else
                {
                    setMute(false);
                }
            }

            @Override
            public void onReset()
            {
                // With the threshold at zero, a visible overlay hides at the next progress report,
                // since any position is at least zero.
                playbackPosition = 0;
                skipThreshold = 0;
            }

            @Override
            public void onStart()
            {
                // Playback start shows the controls without telling the listener, unlike a tap.
                animateIn();
            }
        };

        ticker.addProgressListener(tickListener);
    }

    private void animateIn()
    {
        // Guards only on visible, so calling it while a hide fade is still running restarts the
        // show animations on the same views.
        if ( ! visible )
        {
            countdownButton.animate().setDuration(ANIMATION_DURATION).alpha(1).setListener(new
                                                                                                   AnimatorListenerAdapter()
                                                                                                   {
                                                                                                       @Override
                                                                                                       public void onAnimationStart(Animator animation)
                                                                                                       {
                                                                                                           // Counting at animation start means the overlay
                                                                                                           // becomes visible as soon as the last view begins to
                                                                                                           // fade in, not when the fades end.
                                                                                                           countdownButton.setVisibility(VISIBLE);
                                                                                                           showTimer.countDown();
                                                                                                       }
                                                                                                   }).start();

            muteButton.animate().setDuration(ANIMATION_DURATION).alpha(1).setListener(new
                                                                                              AnimatorListenerAdapter()
                                                                                              {
                                                                                                  @Override
                                                                                                  public void onAnimationStart(Animator animation)
                                                                                                  {
                                                                                                      muteButton.setVisibility(VISIBLE);
                                                                                                      showTimer.countDown();
                                                                                                  }
                                                                                              }).start();

            if ( bannerView != null )
            {
                bannerView.animate().setDuration(ANIMATION_DURATION).translationY(0).alpha(1).setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        bannerView.setVisibility(VISIBLE);
                        showTimer.countDown();
                    }
                }).start();
            }
        }
    }

    private void setupMuteButton()
    {
        muteButton = (ImageView) findViewById(R.id.ilm_video_overlay_mute_button);
        muteButton.setImageResource(getMuteButtonResId());
        muteButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Toggles first so the listener receives the new state, for example true after
                    // pressing on an unmuted video.
                    setMute(!muted);

                    listener.onMuteChanged(muted);
                }
                catch ( Throwable t )
                {
                    logger.log(TAG, t, LogLevel.ERROR);
                    listener.onError(AdError.INTERNAL_ERROR);
                }
            }
        });
        setupStep++;
    }

    private void enableSkip()
    {
        visible = true;
        skipThreshold = playbackPosition + SKIP_OFFSET;
    }

    private void clearHiddenFlag()
    {
        hidden = false;
    }

    private void setupCountdown(int videoDurationInMillis, VideoEventReporter reporter,
                                int skipOffset)
    {
        countdownButton = (VideoCountdownButton) findViewById(R.id.ilm_video_countdown_button);

        // The countdown button receives the same reporter and skip offset, so its display follows
        // playback independently of the overlay.
        countdownButton.setup(videoDurationInMillis, reporter, skipOffset);

        countdownButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // The overlay only reports the press; stopping playback is up to the listener.
                    listener.onSkip();
                }
                catch ( Throwable t )
                {
                    logger.log(TAG, t, LogLevel.ERROR);
                    listener.onError(AdError.INTERNAL_ERROR);
                }
            }
        });
        setupStep++;
    }

    public void refreshBanner()
    {
        updateBanner();
    }

    private void updateBanner()
    {
        // Hides first so the old banner's views fade out before the current orientation's banner
        // is rebound.
        if ( visible )
        {
            hide();
        }
        if ( bannerView != null )
        {
            // Only rebinds when a banner was bound before; without ad data adData is null and
            // bindBanner would read it.
            bannerView = getCurrentOrientationBanner();
            bindBanner(bannerView, adData);
        }
    }

    private View getCurrentOrientationBanner()
    {
        // Any orientation other than landscape, including undefined, uses the portrait banner.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            return findViewById(R.id.ilm_video_banner_landscape);
        }
        else
        {
            return findViewById(R.id.ilm_video_banner_portrait);
        }
    }

    /**
     * Binds the banner view to the ad data and moves it out of sight.
     */
    public void bindBanner(View banner, VideoBannerData data)
    {
        // Each call reattaches listeners and starts a new icon download, so rebinding on rotation
        // reloads the icon.
        final TextView callToAction = (TextView) banner.findViewById(R.id.ilm_video_banner_call_to_action);
        callToAction.setText(data.getCallToActionText());
        callToAction.setEnabled(true);
        callToAction.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                try
                {
                    Drawable background = callToAction.getBackground();
                    switch ( motionEvent.getAction() )
                    {
                        case MotionEvent.ACTION_DOWN:
                            // Drawable.getAlpha exists only from API 19, so older devices get no
                            // pressed effect. Pressing scales alpha to 60%, for example 255
                            // becomes 153, and release divides by 0.6 to about restore it.
                            if ( Validator.isAboveOrEqualsToAndroid19() )
                            {
                                background.setAlpha((int) (background.getAlpha() * 0.6));
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if ( Validator.isAboveOrEqualsToAndroid19() )
                            {
                                background.setAlpha((int) (background.getAlpha() / 0.6));
                            }
                            break;
                    }
                }
                catch ( Throwable t )
                {
                    logger.log(TAG, t, LogLevel.ERROR);
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // fires.
                return false;
            }
        });
        callToAction.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Sends a fixed identifier rather than any data from the ad.
                    listener.onCallToAction("call_to_action");
                }
                catch ( Throwable t )
                {
                    logger.log(TAG, t, LogLevel.ERROR);
                }
            }
        });

        ImageView icon = (ImageView) banner.findViewById(R.id.ilm_video_banner_icon);
        loadIcon(icon, callToAction, data.getIconUrl());

        TextView title = (TextView) banner.findViewById(R.id.ilm_video_banner_title);
        title.setText(data.getTitle());

        TextView description = (TextView) banner.findViewById(R.id.ilm_video_banner_description);
        description.setText(data.getDescription());

        // Starts transparent and pushed down by its height so animateIn can slide it up into
        // place.
        banner.setAlpha(0);
        // A banner not yet laid out reports height zero, so it is measured without limits to get
        // its natural height for the offset.
        if ( banner.getHeight() == 0 )
        {
            banner.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            banner.setTranslationY(banner.getMeasuredHeight());
        }
        else
        {
            banner.setTranslationY(banner.getHeight());
        }
    }

    @VisibleForTesting
    public void loadIcon(final ImageView imageView, final TextView callToAction, String url)
    {
        ImageViewDownloadManager.with(getContext()).load(url).listener(new Callback<Void>()
        {
            @Override
            public void onSuccess(Void data)
            {
                // Reads the downloaded bitmap from the ImageView, which requires the loaded
                // drawable to be a BitmapDrawable.
                int color = ColorUtils.getDominantColor(((BitmapDrawable) imageView.getDrawable()).getBitmap());
                // Newer APIs tint the themed button shape; older ones use a SRC color filter,
                // which paints the shape in the solid color.
                if ( Validator.isAboveOrEqualsToAndroid22() )
                {
                    Drawable callToActionDrawable = getResources().getDrawable(R.drawable.rounded_rectangle_button,
                                                                               null);
                    callToActionDrawable.setTint(color);
                    callToAction.setBackground(callToActionDrawable);
                }
                else
                {
                    Drawable callToActionDrawable = getResources().getDrawable(R.drawable.rounded_rectangle_button);
                    callToActionDrawable.setColorFilter(color, PorterDuff.Mode.SRC);
                    callToAction.setBackgroundDrawable(callToActionDrawable);
                }
                // Text color is picked to contrast with the tint so the label stays readable on
                // any icon color.
                int textColor = ColorUtils.getContrastingColor(color);
                callToAction.setTextColor(textColor);
                // Only the first success reports readiness; the flag is checked again under the
                // lock inside notifyReadyIfLoaded's caller path.
                if ( ! bannerImageLoaded )
                {
                    synchronized (VideoViewOverlay.this)
                    {
                        bannerImageLoaded = true;
                        notifyReadyIfLoaded();
                    }
                }
            }

            @Override
            public void onFailure(SdkException exception)
            {
                // A failed icon leaves bannerImageLoaded false, so with a banner present onReady
                // never fires.
                listener.onError(AdError.INVALID_RESOURCE);
            }
        }).into(imageView);
    }

    private void notifyReadyIfLoaded()
    {
        // Called from both initialize and the icon callback; whichever runs second finds both
        // conditions met.
        if ( initialized && ( isBannerLoaded() ) )
        {
            listener.onReady();
        }
    }

    private boolean isBannerLoaded()
    {
        // Loaded means the icon state matches the banner: no banner and no icon gives true, a
        // banner whose icon has not yet loaded gives false.
        return ( bannerView != null ) == bannerImageLoaded;
    }

    @DrawableRes
    private int getMuteButtonResId()
    {
        // Muted shows the mute icon, otherwise the volume icon.
        return muted ? R.drawable.ilm_mute_button : R.drawable.ilm_volume_button;
    }

    private void setMute(boolean enabled)
    {
        // Only updates the flag and icon; callers decide whether to notify the listener.
        muted = enabled;
        muteButton.setImageResource(getMuteButtonResId());
    }
}
