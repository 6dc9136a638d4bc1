/*
 * Responder whose fetch posts work to a HandlerScheduler; that work asks the StateController for a
 * CRC check with a ResultHandler and then schedules a timeout task. If the timeout task runs, the
 * callback receives a FetchTimeoutException failure named by getName2. The delay is read from
 * JsonConfig under refreshIntervalKey on each refresh and defaults to 15 seconds. refreshTask
 * holds the most recently scheduled timeout task and is replaced on every refresh.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.concurrent.TimeUnit;


public final class PeriodicRefresher implements Responder<LongPair3> {
    public static final String refreshIntervalKey;
    public static final long defaultRefreshInterval;
    public final JsonConfig configProvider;
    public final HandlerScheduler scheduler;
    public final StateController eventSink;
    public CancellableRunnable refreshTask;
    public final Lazy cachedValue = LazyKt.lazy(TokenKeySupplier.instance);

    @Override
    public final String getName2() {
        return (String)this.cachedValue.getValue();
    }

    @Override
    public final void fetch(final RequestContext context, final ResponseCallback callback) {
        Function1 callbackRef = callback;
        // All refresh work runs on the scheduler rather than on the calling thread.
        this.scheduler.post(() -> refresh(PeriodicRefresher.this, callbackRef));
    }

    public static final void refresh(PeriodicRefresher refresher, Function1 callback) {
        // The check is started before the timeout is armed; the ResultHandler receives both this
        // refresher and the callback.
        refresher.eventSink.checkCrc(new ResultHandler(refresher, callback));
        refresher.refreshTask = refresher.createTask(callback);
        // Re-read on every refresh, so a changed interval applies from the next fetch.
        long interval = refresher.configProvider.getLong(refreshIntervalKey, defaultRefreshInterval);
        refresher.scheduler.postDelayed(interval, refresher.refreshTask);
    }

    public final CancellableRunnable createTask(Function1<? super Result<? extends ValueHolder<LongPair3>>, Unit> callback) {
        return new CancellableRunnable(() -> notifyTimeout(callback, this));
    }

    // Reports a timeout failure when no result arrived before the refresh interval elapsed
    public static final void notifyTimeout(Function1 callback, PeriodicRefresher refresher) {
        callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new DataException.FetchTimeoutException(refresher.getName2())))));
    }

    public PeriodicRefresher(JsonConfig configProvider, HandlerScheduler scheduler, StateController eventSink) {
        this.configProvider = configProvider;
        this.scheduler = scheduler;
        this.eventSink = eventSink;
    }

    static {
        refreshIntervalKey = (String) ConfigHolder.refreshIntervalKeySource.getValue();
        // 15 seconds, i.e. 15000 ms.
        defaultRefreshInterval = TimeUnit.SECONDS.toMillis(15L);
    }
}
