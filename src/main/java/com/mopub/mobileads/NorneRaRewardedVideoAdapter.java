/*
 * Bridges the RewardedAd SDK into MoPub rewarded video. checkAndInitializeSdk runs the SDK setup
 * with the server extras, and loadWithSdkInitialized creates a RewardedAd, attaches a listener and
 * loads the ad unit read from those extras. The listener forwards each SDK event to
 * MoPubRewardedVideoManager, keyed by this class and the empty network id that getAdNetworkId also
 * returns. hasVideoAvailable and showVideo work on the rewardedAd field, so they depend on a prior
 * load.
 */
package com.mopub.mobileads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.rewarded.Reward;
import com.nornera.android.ads.rewarded.RewardedAd;
import com.nornera.android.ads.rewarded.RewardedAdListener;
import com.nornera.android.mediation.mopub.MoPubUtils;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;

import java.util.Map;

public class NorneRaRewardedVideoAdapter extends CustomEventRewardedVideo {
    public RewardedAd rewardedAd;

    @Override
    public boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) throws Exception {
        // Initialization is reported as done whenever setupNorneRa returns without throwing.
        MoPubUtils.setupNorneRa(launcherActivity, serverExtras);
        return true;
    }

    @Override
    public void loadWithSdkInitialized(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) throws Exception {
        // A new RewardedAd replaces any earlier one on each load, so availability and show always
        // refer to the most recent load.
        rewardedAd = new RewardedAd(activity);
        // Every event is reported with an empty id string, which matches getAdNetworkId so that
        // MoPub can pair the events with this adapter.
        rewardedAd.setRewardedAdListener(new RewardedAdListener() {

            @Override
            public void onAdOpened(RewardedAd ad) {
                MoPubRewardedVideoManager.onRewardedVideoStarted(NorneRaRewardedVideoAdapter.class, "");
            }

            @Override
            public void onAdClosed(RewardedAd ad) {
                MoPubRewardedVideoManager.onRewardedVideoClosed(NorneRaRewardedVideoAdapter.class, "");
            }

            @Override
            public void onAdReady(RewardedAd ad) {
                MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(NorneRaRewardedVideoAdapter.class, "");
            }

            @Override
            public void onAdLeftApplication(RewardedAd ad) {
                // Leaving the application is reported to MoPub as a click.
                MoPubRewardedVideoManager.onRewardedVideoClicked(NorneRaRewardedVideoAdapter.class, "");
            }

            @Override
            public void onRewarded(RewardedAd ad, Reward reward) {
                // The SDK reward item and amount are passed unchanged into a successful
                // MoPubReward.
                MoPubRewardedVideoManager.onRewardedVideoCompleted(NorneRaRewardedVideoAdapter.class, "",
                        MoPubReward.success(reward.getItem(), reward.getAmount()));
            }

            @Override
            public void onAdError(RewardedAd ad, AdError adError) {
                // INTERNAL_ERROR is treated as a failure during playback; every other error is
                // reported as a load failure. Both are mapped through convertAdErrorToMoPubError.
                if (adError == AdError.INTERNAL_ERROR) {
                    MoPubRewardedVideoManager.onRewardedVideoPlaybackError(NorneRaRewardedVideoAdapter.class, "",
                            MoPubUtils.convertAdErrorToMoPubError(adError));
                } else {
                    MoPubRewardedVideoManager.onRewardedVideoLoadFailure(NorneRaRewardedVideoAdapter.class, "",
                            MoPubUtils.convertAdErrorToMoPubError(adError));
                }
            }
        });

        // The same ad unit string is used both as the load target and to build the request.
        String adUnit = MoPubUtils.getAdUnit(serverExtras);
        rewardedAd.loadAd(adUnit,
                MoPubUtils.createAdRequest(activity, adUnit));
    }

    @Override
    public boolean hasVideoAvailable() {
        // This relies on loadWithSdkInitialized having run, since rewardedAd is assigned only
        // there.
        return rewardedAd.isLoaded();
    }

    @Override
    public void showVideo() {
        rewardedAd.show();
    }

    @Override
    public void onInvalidate() {
        // no-op
    }

    @NonNull
    @Override
    public String getAdNetworkId() {
        return "";
    }

    @Nullable
    @Override
    public LifecycleListener getLifecycleListener() {
        // No lifecycle hooks are supplied; all events flow through the anonymous
        // RewardedAdListener set during load.
        return null;
    }

    @Nullable
    @Override
    public CustomEventRewardedVideoListener getVideoListenerForSdk() {
        return null;
    }
}
