package com.alvotia;

import android.app.job.JobParameters;
import android.app.job.JobService;
import com.alvotia.internal.JobFinisher;

/**
 * The SDK's scheduled job (JobManager schedules it): each run hands its work to the SDK and is
 * reported finished once that work had its time.
 */
public final class AlvotiaJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        JobFinisher.finishWithDefaultTimeout(this, params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
