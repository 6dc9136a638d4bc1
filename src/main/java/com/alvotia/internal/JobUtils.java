/*
 * Looks up, cancels and schedules JobScheduler jobs by id. scheduleJob leaves a pending job alone
 * when its minimum latency already matches. Both public actions swallow every Throwable, including
 * a null scheduler service.
 */
package com.alvotia.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

public final class JobUtils {
  public static JobInfo findPendingJob(JobScheduler jobScheduler, int id) {
    // When DeviceInfo.isSdkInRange passes for Build.VERSION_CODES.N, the direct getPendingJob
    // lookup is used. Otherwise every pending job is scanned for the id, and null is returned for
    // no match or a null list.
    if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0,2)) {
      return jobScheduler.getPendingJob(id);
    } else {
      List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
      if (pendingJobs == null) {
        return null;
      }
      for (JobInfo jobInfo : pendingJobs) {
        if (jobInfo.getId() == id) {
          return jobInfo;
        }
      }
      return null;
    }
  }

  public static void cancelJob(Context context, int id) {
    try {
      JobScheduler jobScheduler =
              (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
      JobInfo activeJob = findPendingJob(jobScheduler, id);
      // Cancel is skipped when no pending job has the id.
      if (activeJob != null) {
        jobScheduler.cancel(activeJob.getId());
      }
    } catch (Throwable t) {
      // Failures are ignored.
    }
  }

  public static void scheduleJob(Context context, JobSchedule schedule) {
    try {
      JobScheduler jobScheduler =
              (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
      JobInfo activeJob = findPendingJob(jobScheduler, schedule.jobId);
      // A job is rescheduled only when it is missing or its interval changed, and scheduling with
      // the same id replaces the pending job. For example, a pending latency of 60000 with
      // intervalMillis 60000 is left untouched, while an intervalMillis of 120000 replaces it.
      if (activeJob == null || activeJob.getMinLatencyMillis() != schedule.intervalMillis) {
        JobInfo.Builder builder =
            new JobInfo.Builder(
                schedule.jobId,
                new ComponentName(context, schedule.serviceClass));
        // Only a minimum latency is set, so the job runs once after that delay rather than
        // periodically.
        builder.setMinimumLatency(schedule.intervalMillis);
        jobScheduler.schedule(builder.build());
      }
    } catch (Throwable t) {
      // Failures are ignored.
    }
  }
}
