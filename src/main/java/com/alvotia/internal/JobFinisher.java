package com.alvotia.internal;

import android.app.job.JobParameters;
import android.content.Context;

import com.alvotia.AlvotiaJobService;

import java.util.concurrent.TimeUnit;

public final class JobFinisher {
    public static final void finishJob(final AlvotiaJobService service, final JobParameters params) {
        service.jobFinished(params, false);
    }

    public static void finishWithTimeout(final AlvotiaJobService service, final JobParameters params, long delayMillis) {
        Context applicationContext = service.getApplicationContext();
        // The job is reported as finished once the delay has passed.
        final DebouncedTask debouncedTask = new DebouncedTask(new HandlerExecutor(1), () -> finishJob(service, params));
        debouncedTask.scheduleDelayed(delayMillis);
        new EventActionHandler(applicationContext, debouncedTask).invoke(SdkStateHolder.getState());
    }

    public static void finishWithDefaultTimeout(AlvotiaJobService alvotiaJobService, JobParameters jobParameters) {
        finishWithTimeout(alvotiaJobService, jobParameters, TimeUnit.MINUTES.toMillis(1L));
    }
}
