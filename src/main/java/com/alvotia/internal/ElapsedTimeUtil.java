package com.alvotia.internal;

import android.os.SystemClock;

public final class ElapsedTimeUtil {
    /**
     * Shifts an elapsedRealtime timestamp onto the wall clock. Example: now 1,000,000, elapsed now
     * 5,000, event at 4,000 gives 999,000.
     */
    public static final long toWallClockMillis(TimeUtils clock, long elapsedRealtimeMillis) {
        return (System.currentTimeMillis() + elapsedRealtimeMillis) - SystemClock.elapsedRealtime();
    }
}
