/*
 * Records process-start timing in shared static slots that any thread may read.
 */
package com.alvotia.internal;

import android.os.Build;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

public final class BootTimeTracker {

    public static final AtomicReference<Long> processStartDelay = new AtomicReference<>(null);

    public static final AtomicReference<Long> readyUptime = new AtomicReference<>(null);

    public static final AtomicReference<Long> firstCallUptime = new AtomicReference<>(null);

    public static void record() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // compareAndSet from null keeps only the first value, so later calls never overwrite
            // it. Below API 24 the process start time is not available, and this slot stays null.
            processStartDelay.compareAndSet(null, Long.valueOf(SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis()));
        }
        firstCallUptime.compareAndSet(null, Long.valueOf(SystemClock.uptimeMillis()));
    }
}
