/*
 * Stand-in for MoPub's MoPubRewardedVideoManager (the MoPub SDK is not served): it hands each
 * event an adapter reports to the app's rewarded video listener.
 */
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

public final class MoPubRewardedVideoManager {
    /** The app's listener, as MoPub's rewarded video API takes one. */
    public interface RewardedVideoListener {
        void onEvent(String event, Class<?> adapter, Object detail);
    }

    public static RewardedVideoListener listener;

    private MoPubRewardedVideoManager() {
    }

    private static void report(String event, Class<?> adapter, Object detail) {
        if (listener != null) {
            listener.onEvent(event, adapter, detail);
        }
    }

    public static void onRewardedVideoLoadSuccess(Class<?> adapter, String adNetworkId) {
        report("loaded", adapter, null);
    }

    public static void onRewardedVideoLoadFailure(Class<?> adapter, String adNetworkId, MoPubErrorCode code) {
        report("load failed", adapter, code);
    }

    public static void onRewardedVideoStarted(Class<?> adapter, String adNetworkId) {
        report("started", adapter, null);
    }

    public static void onRewardedVideoPlaybackError(Class<?> adapter, String adNetworkId, MoPubErrorCode code) {
        report("playback error", adapter, code);
    }

    public static void onRewardedVideoClicked(Class<?> adapter, String adNetworkId) {
        report("clicked", adapter, null);
    }

    public static void onRewardedVideoCompleted(Class<?> adapter, String adNetworkId, MoPubReward reward) {
        report("completed", adapter, reward);
    }

    public static void onRewardedVideoClosed(Class<?> adapter, String adNetworkId) {
        report("closed", adapter, null);
    }
}
