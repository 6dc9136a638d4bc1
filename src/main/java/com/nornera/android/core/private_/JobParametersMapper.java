package com.nornera.android.core.private_;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Bundle;

/** Turns a job's extras into the intent a receiver would have got. */
public final class JobParametersMapper
{
    private JobParametersMapper()
    {
    }

    public static Intent map(JobParameters params)
    {
        return new Intent().putExtras(new Bundle(params.getExtras()));
    }
}
