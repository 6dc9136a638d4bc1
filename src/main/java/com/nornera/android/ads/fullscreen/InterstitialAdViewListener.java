package com.nornera.android.ads.fullscreen;

import com.nornera.android.ads.AdError;

/** The events of a full-screen ad view; each does nothing unless overridden. */
public interface InterstitialAdViewListener
{
    default void onAdViewReady(FullscreenAdView view)
    {
    }

    default void onAdViewDisplayed(FullscreenAdView view)
    {
    }

    default void onAdViewLeftApplication(FullscreenAdView view)
    {
    }

    default void onAdViewClosed()
    {
    }

    default void onAdViewError(FullscreenAdView view, AdError error)
    {
    }
}
