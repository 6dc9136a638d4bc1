package com.nornera.android.location.private_;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Puts a location service in the foreground, with a silent notification, and takes it out. */
@RequiresApi(Build.VERSION_CODES.O)
public final class ForegroundServiceHelper
{
    static final String CHANNEL_ID = "com.nornera.android.location";

    private ForegroundServiceHelper()
    {
    }

    public static void startForeground(Service service, int id)
    {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Location",
                NotificationManager.IMPORTANCE_MIN));
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .build();
        service.startForeground(id, notification);
    }

    public static void stopForeground(Service service)
    {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
