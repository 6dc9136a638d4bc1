package com.nornera.android.core.private_;

import android.app.job.JobParameters;
import android.os.Bundle;

/** A job's extras: the action it was scheduled for and that action's values. */
public final class JobExtras
{
    public static final String KEY_ACTION = "com.nornera.android.core.JOB_ACTION";

    private final Bundle mExtras;

    private JobExtras(Bundle extras)
    {
        mExtras = extras;
    }

    public static JobExtras fromJobParameters(JobParameters params)
    {
        return new JobExtras(new Bundle(params.getExtras()));
    }

    public String getAction()
    {
        return mExtras.getString(KEY_ACTION);
    }

    public Bundle getExtras()
    {
        return mExtras;
    }
}
