/*
 * Adapts an InReadAdView as a MoPub custom banner. loadBanner rejects devices below Lollipop and
 * any invalid extras, then configures the view with pid, a maximum height converted from dp to
 * pixels and a MelsadexBannerListener. It then passes settings from AdSettings.Builder to
 * adView.a. The listener relays load, failure and click events through the stored MoPub listener,
 * and onInvalidate detaches it and calls adView.a().
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

import com.mopub.common.util.Views;

import java.util.Map;

import tv.melsadex.sdk.android.AdFailedReason;
import tv.melsadex.sdk.android.AdSettings;
import tv.melsadex.sdk.android.InReadAdView;
import tv.melsadex.sdk.android.MelsadexListener;

public class MelsadexInReadBanner extends CustomEventBanner {

    public static final String PID_KEY = "pid";
    public static final String AD_MAX_HEIGHT_KEY = "ad_max_height";

    public InReadAdView adView;
    public int pid;
    public Context context;
    public CustomEventBannerListener listener;

    @Override
    public void loadBanner(Context context, CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Context is kept because dpToPx reads the display metrics from it, so it must be set
        // before dpToPx runs.
        this.context = context;
        listener = customEventBannerListener;
        // Devices older than API 21 are reported as no fill rather than as a configuration error,
        // and this check runs before the extras are examined.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (listener != null) listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
            return;
        }
        if (!isConfigValid(serverExtras)) {
            customEventBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // Both parses are safe because isConfigValid already parsed these keys.
        pid = Integer.parseInt(serverExtras.get(PID_KEY));
        int maxHeight = Integer.parseInt(serverExtras.get(AD_MAX_HEIGHT_KEY));

        adView = new InReadAdView(context);
        adView.setPid(pid);
        // For example, at density 2.0, 250 dp becomes 500 px. At density 1.5, 101 dp gives 151.5,
        // which the int cast truncates to 151.
        adView.setMaxHeight((int) dpToPx(maxHeight));
        adView.setListener(new MelsadexBannerListener());
        AdSettings.Builder builder = new AdSettings.Builder();
        builder.b();
        builder.d();
        adView.a(builder.a());
    }

    @Override
    public void onInvalidate() {
        Views.removeFromParent(adView);
        if (adView != null) {
            // The listener is removed before adView.a() so that late callbacks do not reach MoPub.
            adView.setListener(null);
            adView.a();
        }
    }

    /**
     * Both ad_max_height and pid must parse as integers, and a missing key fails too.
     */
    public final boolean isConfigValid(Map<String, String> stringMap) {
        try {
            int maxHeight = Integer.parseInt(stringMap.get(AD_MAX_HEIGHT_KEY));
            Integer.parseInt(stringMap.get(PID_KEY));
        } catch (NumberFormatException e) {
            return false;
        }
        // This check passes whenever the parse succeeded, because a missing pid already fails
        // parseInt with NumberFormatException.
        return stringMap.containsKey(PID_KEY);
    }

    public final float dpToPx(int sizeInDp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, context.getResources().getDisplayMetrics());
    }

    /**
     * Each override calls super first and then forwards to MoPub. The ratio and the failure reason
     * are not passed on, and every failure becomes NETWORK_NO_FILL.
     */
    public class MelsadexBannerListener extends MelsadexListener {
        @Override
        public void onAdLoaded(float ratio) {
            super.onAdLoaded(ratio);
            String loadedMessage = "Melsadex banner ad loaded successfully. Showing ad at: " + pid;
            if (listener != null) {
                listener.onBannerLoaded(adView);
            }
        }

        @Override
        public void onAdFailedToLoad(AdFailedReason adFailedReason) {
            super.onAdFailedToLoad(adFailedReason);
            String errorMessage = "Code: " + adFailedReason.a() + " " + adFailedReason.b();
            String failedMessage = "Melsadex banner ad failed to load at: " + pid;
            if (listener != null) {
                listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (listener != null) {
                listener.onBannerClicked();
            }
        }
    }
}
