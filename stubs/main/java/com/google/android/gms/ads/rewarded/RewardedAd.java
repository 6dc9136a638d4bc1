/*
 * Stand-in for the newer Mobile Ads API's rewarded.RewardedAd: shadows the served 19.0.1 class of
 * the same name, whose older API the code no longer calls. The reward is earned when the user
 * closes the shown ad.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlaceholderAd;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    RewardedAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        PlaceholderAd.load(context, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        PlaceholderAd.show(activity, null, () -> listener.onUserEarnedReward(null));
    }
}
