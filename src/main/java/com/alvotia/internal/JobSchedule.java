package com.alvotia.internal;

import android.app.job.JobService;

import kotlin.jvm.internal.Intrinsics;

public final class JobSchedule {
    public final int jobId;
    public final Class<? extends JobService> serviceClass;
    public final long intervalMillis;

    public JobSchedule(Class<? extends JobService> serviceClass, long intervalMillis) {
        // jobId is the same for every instance, so two schedules differ only by service class and
        // interval.
        this.jobId = 1347825;
        this.serviceClass = serviceClass;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSchedule)) {
            return false;
        }
        JobSchedule other = (JobSchedule) obj;
        if (this.jobId != other.jobId || !Intrinsics.areEqual(this.serviceClass, other.serviceClass) || this.intervalMillis != other.intervalMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws if serviceClass is null.
        return Long.hashCode(this.intervalMillis) + ((this.serviceClass.hashCode() + (this.jobId * 31)) * 31);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
