package com.nornera.android.core.schedulers.jobscheduler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.nornera.android.core.private_.PrefsManager;

/** Runs the SDK's work from JobScheduler: each job is noted and schedules the next one. */
public final class JobSchedulerManager
{
    static final int JOB_ID = 0x4e52;
    static final String EXTRA_JOB_DESCRIPTION = "com.nornera.android.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION";
    static final String PREFS_NAME = "com.nornera.android.core.schedulers.jobscheduler.JobSchedulerManager";
    static final String PREFS_LAST_TRIGGERED = PREFS_NAME + "#LAST_TRIGGERED";
    static final long INTERVAL_MILLIS = 15 * 60 * 1000L;

    private static JobSchedulerManager sInstance;

    private final Context mContext;

    private JobSchedulerManager(Context context)
    {
        mContext = context.getApplicationContext();
    }

    public static synchronized JobSchedulerManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new JobSchedulerManager(context);
        }
        return sInstance;
    }

    public void onJobTriggered()
    {
        PrefsManager.getInstance(mContext).getEntry(PREFS_NAME)
                .putLong(PREFS_LAST_TRIGGERED, System.currentTimeMillis()).apply();

        Bundle extras = new Bundle();
        extras.putString(EXTRA_JOB_DESCRIPTION, "sdk-wakeup");
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, JobTriggeredService.class))
                .setMinimumLatency(INTERVAL_MILLIS)
                .setTransientExtras(extras)
                .build();
        ((JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
