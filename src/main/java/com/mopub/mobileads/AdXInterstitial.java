/*
 * Wraps a Google Mobile Ads InterstitialAd as a MoPub custom interstitial. loadInterstitial checks
 * the extras, builds the ad with its listener and starts loading. showInterstitial displays the ad
 * once it is loaded, and InterstitialAdListener translates each AdListener callback into the
 * matching MoPub listener call.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

public class AdXInterstitial extends CustomEventInterstitial {

    public static final String AD_UNIT_ID_KEY = "ad_unit_id";
    public static final String LOCATION_KEY = "location";

    public CustomEventInterstitialListener listener;
    public InterstitialAd interstitialAd;

    @Override
    public void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        listener = customEventInterstitialListener;
        // Validation checks only that the key exists and that the API level is above 10; the ad
        // unit value itself is not inspected.
        if (!isConfigValid(serverExtras)) {
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        String adUnitId = serverExtras.get(AD_UNIT_ID_KEY);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new InterstitialAdListener());
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            interstitialAd.loadAd(adRequest);
        } catch (NoClassDefFoundError e) {
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }
    }

    @Override
    public void showInterstitial() {
        // If the ad is not loaded yet, the call does nothing and no callback is sent to the MoPub
        // listener.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onInvalidate() {
        if (interstitialAd != null) {
            // Only the listener is detached, which stops further callbacks from reaching MoPub.
            interstitialAd.setAdListener(null);
        }
    }

    public final boolean isConfigValid(Map<String, String> stringMap) {
        return stringMap.containsKey(AD_UNIT_ID_KEY) && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /**
     * Leaving the application counts as a click, opening counts as shown, and every load failure
     * becomes NETWORK_NO_FILL regardless of the Google error code.
     */
    public class InterstitialAdListener extends AdListener {
        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onInterstitialDismissed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (listener != null) {
                listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        }

        @Override
        public void onAdLeftApplication() {
            if (listener != null) {
                listener.onInterstitialClicked();
            }
        }

        @Override
        public void onAdLoaded() {
            if (listener != null) {
                listener.onInterstitialLoaded();
            }
        }

        @Override
        public void onAdOpened() {
            if (listener != null) {
                listener.onInterstitialShown();
            }
        }
    }
}
