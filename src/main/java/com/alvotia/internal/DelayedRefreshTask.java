package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;
import unnamed.xz1;

public final class DelayedRefreshTask implements Endpoint<IntLongPair> {

    public final KeyVault dispatcher;
    public final JsonConfig settings;
    public final HandlerScheduler scheduler;
    public final t43 lazyName;
    public CancellableRunnable job;

    public static final String timeoutKey;
    public static final long TIMEOUT_MILLIS;

    public DelayedRefreshTask(KeyVault keyVault,
                              JsonConfig jsonConfig,
                              HandlerExecutor handlerExecutor) {
        this.dispatcher = keyVault;
        this.settings = jsonConfig;
        this.scheduler = handlerExecutor;
        this.lazyName = r53.a(ScopeKeySupplier.instance);
    }

    @Override
    public final String getName2() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        xz1 captured = responseCallback;
        scheduler.post(() -> scheduleRound(this, captured));
    }

    public final CancellableRunnable createJob(xz1 fn) {
        CancellableRunnable runnable = new CancellableRunnable(() -> fetchResult(fn, this));
        return runnable;
    }

    static {
        timeoutKey = (String) StringRegistry.timeoutKeyName.getValue();
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);
    }

    public static final void fetchResult(xz1 fn, DelayedRefreshTask task) {
        f65.a resultRef = f65.b;
        Throwable throwable = new ErrorResponses.FetchTimeoutException(task.getName2());
        fn.invoke(f65.a(f65.b(i65.a(throwable))));
    }

    // Requests the key and schedules a timeout failure after the configured delay.
    public static final void scheduleRound(DelayedRefreshTask task, xz1 fn) {
        KeyVault keyVault = task.dispatcher;
        ResumeCallback callback = new ResumeCallback(task, fn);
        keyVault.requestKey(callback);
        CancellableRunnable job = task.createJob(fn);
        task.job = job;
        long timeout = task.settings.getLong(DelayedRefreshTask.timeoutKey, TIMEOUT_MILLIS);
        task.scheduler.postDelayed(timeout, task.job);
    }
}
