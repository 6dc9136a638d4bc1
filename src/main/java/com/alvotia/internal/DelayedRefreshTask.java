/*
 * Responder that asks a KeyVault for a key and races that request against a timeout. fetch posts
 * scheduleRound to the handler scheduler. That round registers a ResumeCallback with the vault,
 * then posts a cancellable job after a delay read from JsonConfig, with a default of 15 seconds.
 * If the job runs, it fails the callback with FetchTimeoutException. The job is kept in the
 * mutable job field, and each round overwrites it.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.concurrent.TimeUnit;

public final class DelayedRefreshTask implements Responder<IntLongPair> {

    public final KeyVault dispatcher;
    public final JsonConfig settings;
    public final HandlerScheduler scheduler;
    public final Lazy lazyName;
    /**
     * Most recently posted timeout job, replaced on every scheduleRound.
     */
    public CancellableRunnable job;

    public static final String timeoutKey;
    public static final long TIMEOUT_MILLIS;

    public DelayedRefreshTask(KeyVault keyVault,
                              JsonConfig jsonConfig,
                              HandlerExecutor handlerExecutor) {
        this.dispatcher = keyVault;
        this.settings = jsonConfig;
        this.scheduler = handlerExecutor;
        this.lazyName = LazyKt.lazy(ScopeKeySupplier.instance);
    }

    @Override
    public final String getName2() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        Function1 captured = responseCallback;
        // The round runs on the scheduler's thread, not on the caller's.
        scheduler.post(() -> scheduleRound(this, captured));
    }

    public final CancellableRunnable createJob(Function1 fn) {
        return new CancellableRunnable(() -> fetchResult(fn, this));
    }

    static {
        timeoutKey = (String) StringRegistry.timeoutKeyName.getValue();
        // Fallback used when the settings hold no value under timeoutKey: 15 seconds is 15000 ms.
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);
    }

    /**
     * Body of the delayed job: it delivers a failed Result that names this responder, instead of
     * throwing.
     */
    public static final void fetchResult(Function1 fn, DelayedRefreshTask task) {
        Throwable throwable = new ErrorResponses.FetchTimeoutException(task.getName2());
        fn.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(throwable))));
    }

    // Requests the key and schedules a timeout failure after the configured delay.
    public static final void scheduleRound(DelayedRefreshTask task, Function1 fn) {
        KeyVault keyVault = task.dispatcher;
        ResumeCallback callback = new ResumeCallback(task, fn);
        // The key request goes out first; the timeout job is created, stored and posted only after
        // requestKey returns.
        keyVault.requestKey(callback);
        CancellableRunnable job = task.createJob(fn);
        task.job = job;
        // A configured value replaces the 15000 ms default; for example, 5000 fails the round
        // after five seconds unless the job is cancelled.
        long timeout = task.settings.getLong(DelayedRefreshTask.timeoutKey, TIMEOUT_MILLIS);
        task.scheduler.postDelayed(timeout, task.job);
    }
}
