package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import android.os.SystemClock;

import java.util.TimeZone;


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
            res = Results.constructorImpl(entry);
        } catch (Throwable err) {
            Throwable e = err;
            // Errors are wrapped as a failure value, so the callback is always invoked, on failure
            // as well.
            res = Results.constructorImpl(ResultKt.createFailure(e));
        }

        callback.invoke(Results.box(res));
    }
}
