/*
 * Logs analytics events for push notifications when they are received, dismissed or expired.
 * onReceive ignores intents without an action. It logs a RECEIVED event for any intent whose
 * extras mark it as offline, then hands only the dismissed and expired actions to handleAction.
 * handleAction reads the offline flag and the tag extra and logs either the OFFLINE value or the
 * tag. For an expiry it first cancels the notification by its id.
 */
package com.fennenex.cifraclub.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.Analytics;

/** Broadcast receiver that reacts to actions on the FCM notifications */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    
    public final void handleAction(Context context, Intent intent, String action) {
        boolean isOfflineNotification = false;
        String tag = null;
        
        // Without extras the notification counts as not offline and the tag stays null, so the
        // non-offline branches log a null tag.
        Bundle parameters = intent.getExtras();
        if (parameters != null) {
            isOfflineNotification = parameters.getBoolean("isOfflineNotification", false);
            tag = parameters.getString("extra_tag");
        }

        if (action.equals("com.fennenex.cifraclub.fcm_notification_dismissed")) {
            if (isOfflineNotification) {
                Analytics.logEvent(
                        Analytics.EventName.DISMISSED,
                        Analytics.EventName.OFFLINE.value
                );
            } else {
                Analytics.logEvent(Analytics.EventName.DISMISSED, tag);
            }
        } else if (action.equals("com.fennenex.cifraclub.fcm_notification_expired")) {           
            // -1 is the fallback when the id extra is missing; then nothing is cancelled and no
            // expiry event is logged.
            int notificationId = intent.getIntExtra("notificationId", -1);
            if (notificationId != -1) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);
                if (isOfflineNotification) {
                    Analytics.logEvent(
                            Analytics.EventName.EXPIRED,
                            Analytics.EventName.OFFLINE.value
                    );
                } else {
                    Analytics.logEvent(Analytics.EventName.EXPIRED, tag);
                }
            }
        }
    }

/// @cond
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        Bundle parameters = intent.getExtras();
        if (parameters != null) {
            boolean isOfflineNotification = parameters.getBoolean("isOfflineNotification", false);
            if (isOfflineNotification) {
                Analytics.logEvent(
                        Analytics.EventName.RECEIVED,
                        Analytics.EventName.OFFLINE.value
                );
            }
        }

        // Every other action gets only the RECEIVED logging above.
        if ("com.fennenex.cifraclub.fcm_notification_dismissed".equals(action) || "com.fennenex.cifraclub.fcm_notification_expired".equals(action)) {
            handleAction(context, intent, action);
        }
    }
/// @endcond
}
