/*
 * Loads and shows a rewarded fullscreen ad by delegating to a FullscreenAdManager created with the
 * type "rewarded" and a RewardedAdConfig, and relays the manager's lifecycle events to a
 * RewardedAdListener. Each listener call is posted to the TaskExecutor instead of running on the
 * thread that reported the event. Reward details arrive with the ad response and are kept in
 * rewardInfo; on completion they become a Reward that is tracked, sent to the reward URL and then
 * passed to the listener. Callers load with loadAd, may check isLoaded, then call show.
 */
package com.nornera.android.ads.rewarded;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.core.AdsRequestApi;
import com.nornera.android.ads.fullscreen.FullscreenAdManager;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.private_.TaskExecutor;
import com.nornera.android.core.util.UrlBuilder;

import java.util.HashMap;

@ApiAccess
public class RewardedAd {

  @VisibleForTesting
  public RewardInfo rewardInfo;

  @VisibleForTesting
  public FullscreenAdManager fullscreenAdManager;

  /**
   * Starts as a default listener rather than null, so the null checks in the callbacks only matter
   * after setRewardedAdListener(null).
   */
  @VisibleForTesting
  public RewardedAdListener rewardedAdListener = new RewardedAdListener();

  /**
   * Fetched once at construction; registerRewardEvent sends the reward request through whatever
   * instance this field holds when it runs.
   */
  public AdsRequestApi adsRequestApi = AdsServices.getAdsRequestApi();

  public RewardedAd(final Context context) {

    fullscreenAdManager = new FullscreenAdManager<RewardedAdResponse>(context, "rewarded",
        new RewardedAdConfig()) {

      @Override
      public void onAdOpened() {
        TaskExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {

            // The field is read when the task runs, not when the event fires, so a listener set in
            // between is the one that receives the event.
            if (rewardedAdListener != null) {

              rewardedAdListener.onAdOpened(RewardedAd.this);
            }
          }
        });
      }

      @Override
      public void onAdReady() {

        TaskExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {

            if (rewardedAdListener != null) {

              rewardedAdListener.onAdReady(RewardedAd.this);
            }
          }
        });
      }

      @Override
      public void onAdLeftApplication() {

        TaskExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {

            if (rewardedAdListener != null) {

              rewardedAdListener.onAdLeftApplication(RewardedAd.this);
            }
          }
        });
      }

      @Override
      public void onAdClosed() {

        TaskExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {

            if (rewardedAdListener != null) {

              rewardedAdListener.onAdClosed(RewardedAd.this);
            }
          }
        });
      }

      @Override
      public void onAdCompleted() {

        // Needs onAdResponse to have run first, since rewardInfo is null until a response has been
        // stored.
        final Reward reward = new Reward(rewardInfo.getItem(), rewardInfo.getAmount());

        // Runs on the thread that reported completion, so the tracking and reward URL calls are
        // made before the onRewarded task is queued.
        registerRewardEvent(reward, rewardInfo.getRewardUrl());

        TaskExecutor.getInstance().execute(new Runnable() {

          @Override
          public void run() {

            if (rewardedAdListener != null) {

              rewardedAdListener.onRewarded(RewardedAd.this, reward);
            }
          }
        });
      }

      @Override
      public void onAdResponse(RewardedAdResponse adResponse) {
        // Stored directly without the executor; a later response replaces the reward info of an
        // earlier one.
        rewardInfo = adResponse.getRewardInfo();
      }

      @Override
      public void onAdError(final AdError adError) {
        TaskExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {

            if (rewardedAdListener != null) {

              rewardedAdListener.onAdError(RewardedAd.this, adError);
            }
          }
        });
      }
    };
  }

  public BaseAd getAd() {

    return fullscreenAdManager.getAd();
  }

  public int getScreenOrientation() {

    return fullscreenAdManager.getScreenOrientation();
  }

  public void setRewardedAdListener(final RewardedAdListener rewardedAdListener) {

    // Also applies to events whose queued tasks have not run yet, because each task reads the
    // field when it executes.
    this.rewardedAdListener = rewardedAdListener;
  }

  public boolean isLoaded() {

    return fullscreenAdManager.isLoaded();
  }

  public void loadAd(String placementId) {

    fullscreenAdManager.loadAd(placementId);
  }

  public void loadAd(String placementId, AdRequest adRequest) {

    fullscreenAdManager.loadAd(placementId, adRequest);
  }

  public void setRequestTimeout(int milliseconds) {

    fullscreenAdManager.setRequestTimeout(milliseconds);
  }

  public void setScreenOrientation(int screenOrientation) {

    fullscreenAdManager.setScreenOrientation(screenOrientation);
  }

  public void show() {

    fullscreenAdManager.show();
  }

  /**
   * Tracks the reward and requests the reward url with the reward item and amount as parameters.
   */
  private void registerRewardEvent(Reward reward, String rewardUrl) {
    // Uses the ad the manager holds at the moment of the call.
    AdsServices.getRewardTracker().trackReward(fullscreenAdManager.getAd(), reward);
    HashMap<String, Object> params = new HashMap<>();
    params.put("item", reward.getItem());
    params.put("amount", reward.getAmount());
    // The reward's item and amount are passed under the keys item and amount, so the reward URL
    // request carries the same values the listener receives.
    String rewardUrlWithRewardParams = UrlBuilder.appendQueryParameters(rewardUrl, params);
    adsRequestApi.request(rewardUrlWithRewardParams, null);
  }
}
