/*
 * Handles the broadcast that fires when an internally scheduled alarm goes off. It checks the
 * intent's action and reacts only to the alarm-triggered action. For that action it starts a
 * background task through TaskBuilder, which calls the alarm scheduler's onAlarmTriggered with the
 * application context.
 */
package com.nornera.android.core.schedulers.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.TaskBuilder;

/**
 * Receives the alarm broadcast that triggers the internally scheduled events.
 */
@ApiAccess
public class AlarmHelperReceiver extends BroadcastReceiver
{
    public static final String TAG = LogTags.forClass(AlarmHelperReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The task gets the application context, not the receiver context passed into onReceive.
        final Context appContext = context.getApplicationContext();
        final String action = intent.getAction();

        // A Throwable from reading the intent or starting the task is swallowed, so it does not
        // propagate out of onReceive.
        try
        {
            if (action != null)
            {
                if ("com.nornera.android.core.AlarmTriggeredEvent".equals(action))
                {
                    TaskBuilder.create().withRunnable(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            AlarmScheduler.getInstance(appContext).onAlarmTriggered();
                        }
                    }).start();
                }
            }
        }
        catch (Throwable e)
        {
            // Ignored
        }
    }
}
