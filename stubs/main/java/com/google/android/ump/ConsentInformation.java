/*
 * Stand-in for the consent SDK's (User Messaging Platform) ConsentInformation, which the registry
 * does not serve. The consent state is kept in the app's SharedPreferences: REQUIRED until the
 * consent form has been shown once, OBTAINED after that.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }

    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError error); }

    static final String OBTAINED = "consent_obtained";
    final SharedPreferences prefs;
    boolean updated;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public boolean canRequestAds() {
        return prefs.getBoolean(OBTAINED, false);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return updated ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    /** Answers on the main thread, as the SDK does: success, or a failure without a network. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        boolean online = unnamed.ConnectivityChecker.INSTANCE.isNetworkConnected(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                updated = true;
                success.onConsentInfoUpdateSuccess();
            } else {
                failure.onConsentInfoUpdateFailure(new FormError(2, "No network"));
            }
        });
    }
}
