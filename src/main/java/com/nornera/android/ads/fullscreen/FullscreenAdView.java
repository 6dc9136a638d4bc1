package com.nornera.android.ads.fullscreen;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.core.AdLoader2;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.ads.private_.ViewabilityTracker;

/**
 * View that displays a fullscreen ad.
 *
 * <p>Set an {@link InterstitialAdViewListener} with {@link #setAdListener} and call
 * {@link #loadAd(BaseAd)} to load a {@link BaseAd} into this view.
 *
 * @see BaseAd
 */

public class FullscreenAdView extends AdContentView {

  /**
   * Listener to receive updates about the Ad's state.
   */
  public InterstitialAdViewListener adListener;

  /**
   * Wrapper to profile the ad content view events.
   */
  @VisibleForTesting
  public ViewabilityTracker viewabilityTracker;

  /**
   * Full screen constructor
   *
   * @param context The context from where it was instantiated.
   */
  public FullscreenAdView(final Context context) {
    super(context);

    // Starts as an empty listener so the load callbacks below always have a target, even before
    // setAdListener is called.
    adListener = new InterstitialAdViewListener() {
    };

    setBackgroundResource(R.color.ilm_black_translucent);
    setCloseEnabled(true);

    viewabilityTracker = new ViewabilityTracker();
  }

  @Override
  public void destroy() {
    // Tracking is stopped before the base view is destroyed. The tracker was started with this
    // view in onAdDisplayed.
    viewabilityTracker.stopTracking();

    super.destroy();
  }

  @VisibleForTesting
  public InterstitialAdViewListener getInterstitialAdViewListener() {
    return adListener;
  }

  @VisibleForTesting
  public ViewabilityTracker getViewabilityTracker() {
    return viewabilityTracker;
  }

  public void setAdListener(final InterstitialAdViewListener adListener) {
    this.adListener = adListener;
  }

  @VisibleForTesting
  public void setViewabilityTracker(final ViewabilityTracker viewabilityTracker) {
    this.viewabilityTracker = viewabilityTracker;
  }

  public void loadAd(BaseAd ad) {

    // The listener is read when each callback fires, not captured here. A listener set after
    // loadAd still receives the events.
    loadFrom(ad, new AdLoader2.AdLoadListener() {

      @Override
      public void onAdError(AdError error) {
        adListener.onAdViewError(FullscreenAdView.this, error);
      }

      @Override
      public void onAdLeftApplication() {
        adListener.onAdViewLeftApplication(FullscreenAdView.this);
      }

      @Override
      public boolean onAdClicked(BaseAd ad) {
        // The click result comes from the tracker, and the listener is not told about clicks.
        return viewabilityTracker.trackClick(ad);
      }

      @Override
      public void onAdDisplayed(BaseAd ad) {
        // Tracking starts before the listener hears about the display, so it is already running
        // when onAdViewDisplayed runs.
        viewabilityTracker.startTracking(ad, FullscreenAdView.this);
        adListener.onAdViewDisplayed(FullscreenAdView.this);
      }

      @Override
      public void onAdClosed() {
        adListener.onAdViewClosed();
      }

      @Override
      public void onAdLoaded() {
        adListener.onAdViewReady(FullscreenAdView.this);
      }
    });
  }
}
