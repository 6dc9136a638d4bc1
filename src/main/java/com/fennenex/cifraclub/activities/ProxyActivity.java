/*
 * Entry activity without a layout that decides where a launch goes. It first reads the intent
 * extras, recording whether the launch came from a push notification and keeping any attached
 * remote message. For notification-consumed actions it logs a consumed event. It then sends the
 * user to the store listing when an update is flagged, or otherwise opens an external url or shows
 * a toast. onCreate passes the data uri, the notification flag and the referrer tag to the
 * deep-link router only when neither the store nor an external url was opened.
 */
package com.fennenex.cifraclub.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.RemoteMessage;

import unnamed.Analytics;
import unnamed.DeepLinkRouter;
import unnamed.ToastHelper;

public class ProxyActivity extends AppCompatActivity {

    public RemoteMessage remoteMessage;
    public boolean fromFcmNotification;
    public boolean openedExternalUrl;
    public boolean updateRequired = false;

    /**
     * Returns true and finishes this activity when the extras carry a non-empty external url. A
     * missing or empty value returns false, so normal routing continues.
     */
    public final boolean handleExternalUrl(Bundle extras) {
        // checks if has a external url param
        final String externalUrl = extras.getString("extra_external_url");
        if (!TextUtils.isEmpty(externalUrl)) {
            // opens the url with the default web browser
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(externalUrl));
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    public final void handleIntent(Bundle extras, String action) {
        if (extras != null) {

            // check whether received remote notification or not
            fromFcmNotification = extras.getBoolean("extras_from_fcm_notification", false);
            // get RemoteMessage Object from bundle with fcm notification, if any
            if (extras.containsKey("extras_remote_message")) {
                remoteMessage = extras.getParcelable("extras_remote_message");
            }

            if (fromFcmNotification) {
                final boolean isOffline = extras.getBoolean("isOfflineNotification", false);
                if (action.equals("com.fennenex.cifraclub.fcm_notification_consumed")) {
                    final String pushTag = extras.getString("extra_tag");
                    // Offline notifications are logged under the offline event value instead of
                    // their push tag.
                    if (isOffline) {
                        Analytics.logEvent(Analytics.EventName.CONSUMED, Analytics.EventName.OFFLINE.value);
                    } else {
                        Analytics.logEvent(Analytics.EventName.CONSUMED, pushTag);
                    }
                }
            }

            // A missing update_version extra reads as false, which leads to the external-url and
            // toast branch.
            updateRequired = extras.getBoolean("update_version");
            if(updateRequired) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=com.fennenex.cifraclub"));
                startActivity(intent);
                finish();
            } else {
                openedExternalUrl = handleExternalUrl(extras);
                // The toast is shown only when no external url was opened and the message is
                // non-empty.
                if (!openedExternalUrl && extras.containsKey("extras_toast_msg")) {
                    final String message = extras.getString("extras_toast_msg");
                    if (!TextUtils.isEmpty(message)) {
                        ToastHelper.INSTANCE.showToast(message, this);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // reset before reading the extras
        openedExternalUrl = false;

        // we may get data if we handling a deep link launch
        final Uri incomingUri = getIntent().getData();

        // process extra params, such as those that come from a notification click
        handleIntent(getIntent().getExtras(), getIntent().getAction());

        /** starts the app normally **/
        if (!openedExternalUrl && !updateRequired) {
            // passes incoming uri to handle routing
            DeepLinkRouter router = new DeepLinkRouter();
            if (getIntent().getExtras() != null)
                router.setReferrer(getIntent().getExtras().getString("extra_tag"));

            router.handleIncomingUri(incomingUri, fromFcmNotification, this);
        }
    }
}
