package com.nornera.android.engagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a received push message for the receiver and the job service: its data (the intent's
 * extras) is decoded and, unless the device opted out of push, presented as a notification with
 * the app's icon. Data that is no message of this SDK is left alone.
 */
public class ReceiverHandler
{
    private static final ReceiverHandler INSTANCE = new ReceiverHandler();

    public static ReceiverHandler getInstance()
    {
        return INSTANCE;
    }

    public void handle(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();
        if (extras == null || !InLocoEngagement.isPushNotificationsEnabled(context))
        {
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet())
        {
            Object value = extras.get(key);
            if (value instanceof String)
            {
                data.put(key, (String) value);
            }
        }
        PushMessage message = InLocoEngagement.decodeReceivedMessage(context, data);
        if (message != null)
        {
            InLocoEngagement.presentNotification(context, message, appIcon(context), null);
        }
    }

    /** The app's icon; the system's default one for an app that names none. */
    private static int appIcon(Context context)
    {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }
}
