package com.nornera.android.core.util;

/** Whether a refresh interval has passed since the last completed request. */
public final class RefreshTimer
{
    private RefreshTimer()
    {
    }

    /** A request that never completed (timestamp 0) leaves nothing to wait for. */
    public static boolean hasElapsed(long completedAt, long now, long interval)
    {
        return completedAt == 0 || now - completedAt >= interval;
    }
}
