package com.nornera.android.ads.private_;

import android.util.Log;

import com.nornera.android.ads.core.AdsRequestApi;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.ads.rewarded.Reward;

/** The ads SDK's services, made once. */
public final class AdsServices
{
    private static final AdsRequestApi sAdsRequestApi = new AdsRequestApi();
    private static final RewardTracker sRewardTracker = new RewardTracker();

    private AdsServices()
    {
    }

    public static AdsRequestApi getAdsRequestApi()
    {
        return sAdsRequestApi;
    }

    public static RewardTracker getRewardTracker()
    {
        return sRewardTracker;
    }

    /** Logs each reward a user earns. */
    public static final class RewardTracker
    {
        public void trackReward(BaseAd ad, Reward reward)
        {
            Log.i("NorneRa.Reward", "Ad " + ad.getId() + " rewarded " + reward.getAmount() + " " + reward.getItem());
        }
    }
}
