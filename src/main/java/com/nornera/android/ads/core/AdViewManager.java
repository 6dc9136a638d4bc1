package com.nornera.android.ads.core;

import android.content.Context;
import android.view.View;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.core.log.DevLogger;

/** Renders the ads of one content type into its content view and reports the view's events. */
public class AdViewManager
{
    public interface Listener
    {
        void onAdReady(BaseAd ad, View adView);

        /** Whether a click on the ad counts (the ad is being tracked). */
        boolean shouldTrack(BaseAd ad);

        void onLeaveApplication();
    }

    private final String contentType;
    private final AdContentView view;

    public AdViewManager(Context context, String contentType)
    {
        this.contentType = contentType;
        this.view = new AdContentView(context);
    }

    public boolean supportsContentType(String contentType)
    {
        return this.contentType.equals(contentType);
    }

    public void loadAd(final BaseAd ad, final Listener listener)
    {
        view.loadFrom(ad, new AdLoader2.AdLoadListener()
        {
            @Override
            public void onAdLoaded()
            {
                listener.onAdReady(ad, view);
            }

            @Override
            public void onAdDisplayed(BaseAd ad)
            {
            }

            @Override
            public boolean onAdClicked(BaseAd ad)
            {
                return listener.shouldTrack(ad);
            }

            @Override
            public void onAdLeftApplication()
            {
                listener.onLeaveApplication();
            }

            @Override
            public void onAdClosed()
            {
            }

            @Override
            public void onAdError(AdError error)
            {
                DevLogger.w("Ad view could not render the ad: " + error);
            }
        });
    }

    public void onVisualizationRegistered()
    {
        DevLogger.i("Ad view of " + contentType + " seen");
    }

    public void destroy()
    {
        view.destroy();
    }
}
