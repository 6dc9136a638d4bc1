/*
 * Turns notification lifecycle broadcasts (received, consumed, expired, dismissed) into analytics
 * events and forwards each one to the notification's own PendingIntent. The companion builders put
 * a NotificationData tag and an optional target PendingIntent as extras on a broadcast aimed back
 * at this receiver. onReceive unpacks them, logs through a lazily created shared AppEventsLogger,
 * then sends the wrapped intent. Consuming or dismissing also cancels any alarm set with the
 * expired broadcast.
 */
package com.fennenex.utillibrary.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import java.util.regex.Pattern

import unnamed.NotificationData

class GcmNotificationActionReceiver : BroadcastReceiver() {

    companion object {
        private const val ACTION_RECEIVED = "com.fennenex.notifications.ACTION_RECEIVED"
        private const val ACTION_CONSUMED = "com.fennenex.notifications.ACTION_CONSUMED"
        private const val ACTION_EXPIRED = "com.fennenex.notifications.ACTION_EXPIRED"
        private const val ACTION_DISMISSED = "com.fennenex.notifications.ACTION_DISMISSED"

        /**
         * Shared by all receiver instances; the first logEvents call creates it from the
         * application context, and later calls reuse it.
         */
        var appEventsLogger: AppEventsLogger? = null

        fun buildPendingIntent(context: Context, action: String, tag: String?, intent: PendingIntent?): PendingIntent {
            val i = Intent(context, GcmNotificationActionReceiver::class.java)
            i.action = action
            if (!tag.isNullOrEmpty()) i.putExtra("_tag", tag)
            if (intent != null) i.putExtra("_intent", intent)
            // Request code 0 with FLAG_UPDATE_CURRENT gives every call for the same action the
            // same PendingIntent, since intent matching ignores extras, so the newest tag and
            // target overwrite earlier ones. This matching is also what lets onReceive cancel the
            // expiry alarm without knowing the notification.
            return PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        fun getReceivedPendingIntent(context: Context, notification: NotificationData?): PendingIntent {
            return buildPendingIntent(context, ACTION_RECEIVED, notification?.tag(), null)
        }

        fun getConsumedPendingIntent(context: Context, notification: NotificationData?): PendingIntent {
            return buildPendingIntent(context, ACTION_CONSUMED, notification?.tag(), notification?.consumedIntent())
        }

        fun getExpiredPendingIntent(context: Context, notification: NotificationData?): PendingIntent {
            return buildPendingIntent(context, ACTION_EXPIRED, notification?.tag(), notification?.expiredIntent())
        }

        fun getDismissedPendingIntent(context: Context, notification: NotificationData?): PendingIntent {
            return buildPendingIntent(context, ACTION_DISMISSED, notification?.tag(), notification?.dismissedIntent())
        }
    }

    private fun logEvents(context: Context, action: String, tag: String) {
        try {
            if (appEventsLogger == null) {
                appEventsLogger = AppEventsLogger.newLogger(context.applicationContext)
            }
            appEventsLogger?.let { logger ->
                // tag
                val eventNameTag = "notification_$action"
                val parametersTag = Bundle()
                parametersTag.putString("tag", tag)
                logger.logEvent(eventNameTag, parametersTag)

                // Extract tag id
                val regex = Pattern.compile("^tag-(\\d+)$")
                val matcher = regex.matcher(tag)
                // Only "tag-" followed by digits matches, so "tag-7" with action "consumed" logs
                // notification_tag_7, while "tag-51" or "promo" log only the general event. A
                // digit run too long for Int throws at toInt; the catch below swallows it after
                // the first event was already sent.
                if (matcher.find() && matcher.groupCount() == 1) {
                    val tagId = matcher.group(1).toInt()
                    if (tagId in 1..50) {
                        // id of tag
                        val eventNameId = "notification_tag_$tagId"
                        val parametersId = Bundle()
                        parametersId.putString("action", action)
                        logger.logEvent(eventNameId, parametersId)

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && context != null) {
            val action = intent.action
            // Without extras nothing is logged or forwarded, but the expiry cancellation below
            // still runs.
            intent.extras?.let { bundle ->
                // Log event
                bundle.getString("_tag")?.let { tag ->
                    val eventAction = when (intent.action) {
                        ACTION_RECEIVED -> "received"
                        ACTION_CONSUMED -> "consumed"
                        ACTION_EXPIRED -> "expired"
                        ACTION_DISMISSED -> "dismissed"
                        else -> null
                    }
                    eventAction?.let {
                        logEvents(context, it, tag)
                    }
                }

                // Send intent
                bundle.getParcelable<PendingIntent>("_intent")?.let {
                    try {
                        // A target that was already cancelled makes send throw; the error is only
                        // printed, so the cancellation below still happens.
                        it.send()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (action == ACTION_CONSUMED || action == ACTION_DISMISSED) {
                // A null notification adds no extras, yet this still matches the expired
                // PendingIntent by action and component, which is all AlarmManager.cancel
                // compares.
                val pi = getExpiredPendingIntent(context, null)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pi)
            }
        }
    }

}
