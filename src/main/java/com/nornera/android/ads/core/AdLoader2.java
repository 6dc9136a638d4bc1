package com.nornera.android.ads.core;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.models.BaseAd;

/** Loading an ad into a view: the events it reports. */
public final class AdLoader2
{
    private AdLoader2()
    {
    }

    public interface AdLoadListener
    {
        void onAdLoaded();

        void onAdDisplayed(BaseAd ad);

        /** Whether the click goes on to the ad's address. */
        boolean onAdClicked(BaseAd ad);

        void onAdLeftApplication();

        void onAdClosed();

        void onAdError(AdError error);
    }
}
