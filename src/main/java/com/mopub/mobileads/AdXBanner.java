/*
 * Wraps a Google Mobile Ads AdView as a MoPub custom banner. loadBanner stores the MoPub listener,
 * checks the server extras, maps the requested width and height onto a standard AdSize and starts
 * the request. The inner BannerAdListener reports results back through the stored listener,
 * reading the adUnitId, adView and listener fields that loadBanner set. onInvalidate ends this
 * cycle by detaching and destroying the view.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.common.util.Views;

import java.util.Map;

public class AdXBanner extends CustomEventBanner {

    public static final String AD_UNIT_ID_KEY = "ad_unit_id";
    public static final String AD_WIDTH_KEY = "ad_width";
    public static final String AD_HEIGHT_KEY = "ad_height";
    public static final String LOCATION_KEY = "location";

    public String adUnitId;
    public AdView adView;
    public CustomEventBannerListener listener;

    @Override
    public void loadBanner(Context context, CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // The listener is stored before validation, so any AdView callbacks that arrive later can
        // reach the same listener.
        listener = customEventBannerListener;
        // isConfigValid requires both dimensions to parse as integers and the ad unit key to be
        // present, and it rejects API level 10 and below.
        if (!isConfigValid(serverExtras)) {
            customEventBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        adUnitId = serverExtras.get(AD_UNIT_ID_KEY);
        // These parses cannot throw here, because isConfigValid has already parsed the same two
        // keys.
        int width = Integer.parseInt(serverExtras.get(AD_WIDTH_KEY));
        int height = Integer.parseInt(serverExtras.get(AD_HEIGHT_KEY));
        adView = new AdView(context);
        adView.setAdListener(new BannerAdListener());
        adView.setAdUnitId(adUnitId);

        // For example, 300x250 fails BANNER (320x50) because 250 > 50, then fits MEDIUM_RECTANGLE
        // (300x250). If no size fits, the created adView is left unloaded.
        AdSize adSize = selectAdSize(width, height);
        if (adSize == null) {
            customEventBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        adView.setAdSize(adSize);
        // The request agent string tags this request as coming through MoPub.
        AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent("MoPub");
        AdRequest adRequest = builder.build();

        try {
            adView.loadAd(adRequest);
        } catch (NoClassDefFoundError e) {
            customEventBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }
    }

    @Override
    public void onInvalidate() {
        Views.removeFromParent(adView);
        if (adView != null) {
            // The listener is cleared before destroy so that no AdListener callbacks reach MoPub
            // after invalidation.
            adView.setAdListener(null);
            adView.destroy();
        }
    }

    public final boolean isConfigValid(Map<String, String> stringMap) {
        try {
            int width = Integer.parseInt(stringMap.get(AD_WIDTH_KEY));
            int height = Integer.parseInt(stringMap.get(AD_HEIGHT_KEY));
        } catch (NumberFormatException e) {
            return false;
        }
        return stringMap.containsKey(AD_UNIT_ID_KEY) && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /**
     * The sizes are tried smallest-first and the first one that contains both dimensions wins, so
     * 300x50 gives BANNER. 468x60 skips BANNER and MEDIUM_RECTANGLE on width and gives
     * FULL_BANNER. Anything wider than 728 or taller than 90 at that stage, such as 729x90, gives
     * null.
     */
    public final AdSize selectAdSize(int width, int height) {
        if (width <= AdSize.BANNER.getWidth() && height <= AdSize.BANNER.getHeight()) {
            return AdSize.BANNER;
        } else if (width <= AdSize.MEDIUM_RECTANGLE.getWidth() && height <= AdSize.MEDIUM_RECTANGLE.getHeight()) {
            return AdSize.MEDIUM_RECTANGLE;
        } else if (width <= AdSize.FULL_BANNER.getWidth() && height <= AdSize.FULL_BANNER.getHeight()) {
            return AdSize.FULL_BANNER;
        } else if (width <= AdSize.LEADERBOARD.getWidth() && height <= AdSize.LEADERBOARD.getHeight()) {
            return AdSize.LEADERBOARD;
        } else {
            return null;
        }
    }

    /**
     * An open is reported to MoPub as a click, the Google error code is always collapsed to
     * NETWORK_NO_FILL, and close and leave-application are ignored.
     */
    public class BannerAdListener extends AdListener {

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            String failedMessage = "AdX Banner ad failed to load at: " + adUnitId;
            if (listener != null) {
                listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        }

        @Override
        public void onAdLoaded() {
            String loadedMessage = "AdX Banner ad loaded successfully. Showing ad at: " + adUnitId;
            if (listener != null) {
                listener.onBannerLoaded(adView);
            }
        }

        @Override
        public void onAdOpened() {
            if (listener != null) {
                listener.onBannerClicked();
            }
        }

        @Override
        public void onAdLeftApplication() {
        }
    }
}
