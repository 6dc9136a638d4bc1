/*
 * Keeps a TimeUtils source and the elapsed-realtime milliseconds read when the instance was
 * constructed.
 */
package com.alvotia.internal;

public final class TimedSource {
    public final long createdAt;
    public final TimeUtils source;

    public TimedSource(TimeUtils timeUtils) {
        this.source = timeUtils;
        this.createdAt = TimeUtils.elapsedRealtimeMillis();
    }
}
