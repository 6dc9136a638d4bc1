/*
 * Stand-in for the consent SDK's UserMessagingPlatform (not served). The consent form counts as shown and accepted the first time it is required, and is
 * not shown again once consent is stored. formsShown counts the forms shown in this process.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError error); }

    public static int formsShown;

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation consent = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!consent.canRequestAds()) {
                formsShown++;
                consent.prefs.edit().putBoolean(ConsentInformation.OBTAINED, true).apply();
            }
            listener.onConsentFormDismissed(null);
        });
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        formsShown++;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
