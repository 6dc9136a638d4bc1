/*
 * Fetches a token asynchronously and reports either the token or a timeout to a result callback.
 * collect posts start onto the scheduler, and start asks PackageInfoProvider for the token, then
 * arms a delayed timeout task. When the token arrives, onToken posts deliverToken back to the
 * scheduler. deliverToken reports success only while pendingTask is set and not cancelled,
 * cancelling it first. pendingTask is the shared state that settles a request.
 */
package com.alvotia.internal;

import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.concurrent.TimeUnit;

import unnamed.LazyHolder;

public final class TokenProvider2 implements Endpoint<String> {
    public static final String TIMEOUT_CONFIG_KEY;
    public static final long DEFAULT_TIMEOUT_MS;

    public CancellableRunnable pendingTask;

    public final JsonConfig config;

    public final PackageInfoProvider packageInfoProvider;

    public final TaskScheduler scheduler;

    public final LazyHolder lazyKey;

    static {
        TIMEOUT_CONFIG_KEY = (String) StringRegistry.timeoutKey.getValue();
        // Ten seconds, i.e. 10000 ms, used as the fallback when config lacks the timeout key.
        DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10L);
    }

    public TokenProvider2(JsonConfig config, PackageInfoProvider packageInfoProvider, HandlerScheduler scheduler) {
        this.config = config;
        this.packageInfoProvider = packageInfoProvider;
        this.scheduler = scheduler;
        // The key is computed by KeyInitializer on the first getKey call and then reused.
        this.lazyKey = LazyKt.lazy(KeyInitializer.INSTANCE);
    }

    // Delivers the token unless the timeout task already fired.
    public static final void deliverToken(TokenProvider2 provider, Function1 callback, String token) {
        CancellableRunnable task = provider.pendingTask;
        // A null pendingTask means start has not armed a task yet; in that case, as when the task
        // is cancelled, the token is dropped.
        if (task != null && !task.cancelled.get()) {
            CancellableRunnable current = provider.pendingTask;
            if (current != null) {
                // Cancelling before the callback marks this request settled, so any later
                // deliverToken call finds the cancelled flag and reports nothing.
                current.cancel();
            }
            String key = provider.getKey();
            TokenHolder holder = new TokenHolder(token);
            callback.invoke(Results.box(Results.constructorImpl(new ResultValue<>(key, token, new TokenPayload(holder)))));
        }
    }

    @Override
    public final String getKey() {
        return (String) this.lazyKey.getValue();
    }

    @Override
    public final void collect(RequestContext requestContext, ResponseCallback callback) {
        this.scheduler.post(() -> start(this, callback));
    }

    public static final void start(TokenProvider2 provider, Function1 callback) {
        // The token request goes out before pendingTask is set. deliverToken reads pendingTask
        // later, on the scheduler.
        provider.packageInfoProvider.request(token -> onToken(provider, callback, token));
        provider.pendingTask = provider.createTimeoutTask(callback);
        // config may override the delay; otherwise DEFAULT_TIMEOUT_MS applies, so the timeout
        // fires 10000 ms after posting.
        long timeout = provider.config.getLong(TIMEOUT_CONFIG_KEY, DEFAULT_TIMEOUT_MS);
        provider.scheduler.postDelayed(timeout, provider.pendingTask);
    }

    public static final void onToken(TokenProvider2 provider, Function1 callback, String token) {
        provider.scheduler.post(() -> deliverToken(provider, callback, token));
    }

    public final CancellableRunnable createTimeoutTask(Function1<? super Result<? extends ValueHolder<String>>, Unit> callback) {
        return new CancellableRunnable(() -> onTimeout(callback, this));
    }

    public static final void onTimeout(Function1 callback, TokenProvider2 provider) {
        // Reports a failed Result carrying CollectorError.Timeout with this provider's key, so the
        // caller can tell which collector timed out.
        callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new CollectorError.Timeout(provider.getKey())))));
    }
}
