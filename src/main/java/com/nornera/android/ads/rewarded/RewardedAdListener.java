package com.nornera.android.ads.rewarded;

import com.nornera.android.ads.AdError;
import com.nornera.android.core.annotations.ApiAccess;

/** The events of a rewarded ad; each does nothing unless overridden. */
@ApiAccess
public class RewardedAdListener
{
    public void onAdReady(RewardedAd ad)
    {
    }

    public void onAdOpened(RewardedAd ad)
    {
    }

    public void onAdLeftApplication(RewardedAd ad)
    {
    }

    public void onAdClosed(RewardedAd ad)
    {
    }

    public void onRewarded(RewardedAd ad, Reward reward)
    {
    }

    public void onAdError(RewardedAd ad, AdError adError)
    {
    }
}
