package com.alvotia.internal;

import android.os.SystemClock;

import java.util.TimeZone;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

/**
 * Responds with a clock snapshot: elapsed time since boot, wall-clock time, network time (may be
 * null) and time zone id.
 */
public final class TimingCollector implements Responder<EventRecord> {
    public final TimeUtils clock;
    public final Lazy idLazy;

    public TimingCollector(TimeUtils clock) {
        this.clock = clock;
        this.idLazy = LazyKt.lazy(IdProvider.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) idLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext ctx, ResponseCallback callback) {
        Object res;
        try {
            Result3.Companion companion = Result3.companion;
            // The getClass calls only null-check clock; values are read from the system directly.
            clock.getClass();
            long uptime = SystemClock.elapsedRealtime();
            clock.getClass();
            long timestamp = System.currentTimeMillis();
            clock.getClass();
            Long now = TimeUtils.currentNetworkTimeMillis();
            clock.getClass();
            String timezone = TimeZone.getDefault().getID();
            EventRecord data = new EventRecord(uptime, timestamp, now, timezone);
            String id = getName2();
            ExtraEntry entry = new ExtraEntry(id, data);
            res = Result3.success(entry);
        } catch (Throwable err) {
            Result3.Companion companion = Result3.companion;
            Throwable e = err;
            // Errors are wrapped as a failure value, so the callback is always invoked, on failure
            // as well.
            res = Result3.success(ResultUtils.createFailure(e));
        }

        callback.invoke(Result3.value(res));
    }
}
