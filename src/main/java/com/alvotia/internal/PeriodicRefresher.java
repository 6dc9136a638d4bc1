package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class PeriodicRefresher implements Endpoint<LongPair3> {
    public static final String refreshIntervalKey;
    public static final long defaultRefreshInterval;
    public final JsonConfig configProvider;
    public final Scheduler scheduler;
    public final StateController eventSink;
    public CancellableRunnable refreshTask;
    public final Lazy cachedValue = LazyKt.lazy(TokenKeySupplier.instance);

    @Override
    public final String getName2() {
        return (String)this.cachedValue.getValue();
    }

    @Override
    public final void fetch(final RequestContext context, final ResponseCallback callback) {
        UnaryFunction callbackRef = callback;
        this.scheduler.post((Runnable)(new Runnable() {
            public final void run() {
                refresh(PeriodicRefresher.this, callbackRef);
            }
        }));
    }

    public static final void refresh(PeriodicRefresher refresher, UnaryFunction callback) {
        refresher.eventSink.addListener(new StateChangeHandler(refresher, callback));
        refresher.refreshTask = refresher.createTask(callback);
        long interval = refresher.configProvider.getLong(refreshIntervalKey, defaultRefreshInterval);
        refresher.scheduler.postDelayed(interval, refresher.refreshTask);
    }

    public final CancellableRunnable createTask(UnaryFunction<? super Result3<? extends ValueHolder<LongPair3>>, UnitObject> callback) {
        return new CancellableRunnable(() -> notifyTimeout(callback, this));
    }

    // Reports a timeout failure when no result arrived before the refresh interval elapsed
    public static final void notifyTimeout(UnaryFunction callback, PeriodicRefresher refresher) {
        Result3.Companion companion = Result3.COMPANION;
        callback.invoke(Result3.box(Result3.create(ResultUtils.createFailure(new DataException.FetchTimeoutException(refresher.getName2())))));
    }

    public PeriodicRefresher(JsonConfig configProvider, HandlerScheduler scheduler, StateController eventSink) {
        this.configProvider = configProvider;
        this.scheduler = scheduler;
        this.eventSink = eventSink;
    }

    static {
        refreshIntervalKey = (String) ConfigHolder.refreshIntervalKeySource.getValue();
        defaultRefreshInterval = TimeUnit.SECONDS.toMillis(15L);
    }
}
