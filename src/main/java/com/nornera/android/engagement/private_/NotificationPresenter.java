package com.nornera.android.engagement.private_;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.List;

/** Posts a push message as a notification that opens its main action. */
public final class NotificationPresenter
{
    static final String CHANNEL_ID = "com.nornera.android.engagement";

    private final Context mContext;

    NotificationPresenter(Context context)
    {
        mContext = context;
    }

    public void present(BasePushMessage message, int icon, int flags, String tag, Object callback)
    {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(message.getContent().getTitle())
                .setContentText(message.getContent().getMessage())
                .setAutoCancel(true);
        List<String> actions = message.getActions().getList();
        if (!actions.isEmpty())
        {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(actions.get(0)));
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        android.app.Notification notification = builder.build();
        notification.flags |= flags;
        manager.notify(tag, message.getId().hashCode(), notification);
    }
}
