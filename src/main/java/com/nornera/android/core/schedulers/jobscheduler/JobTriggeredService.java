/*
 * Runs jobs from the platform JobScheduler on API 26 and up. onStartJob reads the transient extras
 * and starts a background task. That task calls the job scheduler manager's onJobTriggered and
 * then reports completion with jobFinished.
 */
package com.nornera.android.core.schedulers.jobscheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.TaskBuilder;

@ApiAccess
@RequiresApi(Build.VERSION_CODES.O)
public class JobTriggeredService extends JobService
{
    public static final String TAG = LogTags.forClass(JobTriggeredService.class);

    @Override
    public boolean onStartJob(final JobParameters jobParameters)
    {
        // Processes for the given job task passed as arg.
        try
        {
            final Context applicationContext = getApplicationContext();

            // getTransientExtras exists only from API 26, which matches the RequiresApi annotation
            // on the class.
            Bundle transientExtras = jobParameters.getTransientExtras();
            final String jobDescription = transientExtras.getString("com.nornera.android.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION");

            TaskBuilder.create().withRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    // jobFinished is called only after onJobTriggered returns; its false argument
                    // means the finished job is not rescheduled.
                    JobSchedulerManager.getInstance(applicationContext).onJobTriggered();

                    // Job has finished
                    jobFinished(jobParameters, false);
                }
            }).start();
        }
        catch (Throwable e)
        {
            // Ignored
        }

        // True tells the system the job is still running on another thread; the jobFinished call
        // inside the task ends it.
        return true;
    }


    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        // True to indicate that the job should be rescheduled based on the retry criteria provided.
        return true;
    }
}
