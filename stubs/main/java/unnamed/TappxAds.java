/*
 * Stand-in for the Tappx banner SDK's entry point (not served): makes the banner view for an app
 * key and serves it a plain placeholder ad, reporting the load (or, offline, a network error) to
 * the listener on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public final class TappxAds {
    private TappxAds() {}

    public static PublisherAdView createAdView(Context context, String appKey, AdListener listener) {
        PublisherAdView view = new PublisherAdView(context);
        view.setAdUnitId("/tappx/" + appKey);
        view.setAdSizes(AdSize.BANNER);
        view.setAdListener(listener);
        boolean online = ConnectivityChecker.INSTANCE.isNetworkConnected(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        });
        return view;
    }
}
