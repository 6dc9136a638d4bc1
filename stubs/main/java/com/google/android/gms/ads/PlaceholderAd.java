/*
 * Stand-in for the ad network behind the newer Mobile Ads API pieces (interstitial and rewarded):
 * a load answers on the main thread, with a failure when the device is offline; a shown ad is a
 * plain full-screen dialog saying "Ad" that the user closes.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderAd {
    private PlaceholderAd() {}

    /** Runs onLoaded, or onFailed with a network error when the device is offline. */
    public static void load(android.content.Context context, Runnable onLoaded, java.util.function.Consumer<LoadAdError> onFailed) {
        boolean online = unnamed.ConnectivityChecker.INSTANCE.isNetworkConnected(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) onLoaded.run();
            else onFailed.accept(new LoadAdError(2, "Network error"));
        });
    }

    /** Shows the ad; onClosed runs when the user dismisses it. */
    public static void show(Activity activity, FullScreenContentCallback callback, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            onClosed.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
