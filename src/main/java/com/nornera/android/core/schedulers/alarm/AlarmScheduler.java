package com.nornera.android.core.schedulers.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.nornera.android.core.private_.PrefsManager;

/** Wakes the SDK up on an alarm: each alarm is noted and arms the next one. */
public final class AlarmScheduler
{
    static final String ACTION_ALARM_TRIGGERED = "com.nornera.android.core.AlarmTriggeredEvent";
    static final String PREFS_NAME = "com.nornera.android.core.schedulers.alarm.AlarmScheduler";
    static final String PREFS_LAST_TRIGGERED = PREFS_NAME + "#LAST_TRIGGERED";
    static final long INTERVAL_MILLIS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private static AlarmScheduler sInstance;

    private final Context mContext;

    private AlarmScheduler(Context context)
    {
        mContext = context.getApplicationContext();
    }

    public static synchronized AlarmScheduler getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new AlarmScheduler(context);
        }
        return sInstance;
    }

    public void onAlarmTriggered()
    {
        PrefsManager.getInstance(mContext).getEntry(PREFS_NAME)
                .putLong(PREFS_LAST_TRIGGERED, System.currentTimeMillis()).apply();

        Intent intent = new Intent(mContext, AlarmHelperReceiver.class).setAction(ACTION_ALARM_TRIGGERED);
        PendingIntent operation = PendingIntent.getBroadcast(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + INTERVAL_MILLIS, operation);
    }
}
