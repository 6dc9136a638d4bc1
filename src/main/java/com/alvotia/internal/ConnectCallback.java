package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;

/**
 * Handles one location result by posting it to the refresher's scheduler, where the timeouts are
 * settled and at most one path reaches the callbacks.
 */
public final class ConnectCallback extends Lambda implements Function1 {
    public final TokenRefresher state;
    public final Function1<ValueHolder<LocationPair>, Unit> onSuccess;
    public final Function1<Result<? extends ValueHolder<LocationPair>>, Unit> onResult;

    public ConnectCallback(TokenRefresher tokenRefresher, Function1<? super ValueHolder<LocationPair>, Unit> onSuccess, Function1<? super Result<? extends ValueHolder<LocationPair>>, Unit> onResult) {
        super(1);
        this.state = tokenRefresher;
        this.onSuccess = (Function1<ValueHolder<LocationPair>, Unit>) (Function1) onSuccess;
        this.onResult = (Function1<Result<? extends ValueHolder<LocationPair>>, Unit>) (Function1) onResult;
    }

    /**
     * The work is posted instead of run inline, so timeout state is read and changed on the
     * scheduler, not on the caller's thread.
     */
    public final void dispatchResult(Object result) {
        TokenRefresher refresher = this.state;
        HandlerScheduler scheduler = refresher.scheduler;
        Function1 onSuccess = this.onSuccess;
        Function1 onResult = this.onResult;
        scheduler.post(() -> handleResult(result, refresher, onSuccess, onResult));
    }

    @Override
    public final Object invoke(Object boxedResult) {
        dispatchResult(Results.unbox(boxedResult));
        return Unit.INSTANCE;
    }

    /**
     * A result arriving with no timeout set, or after it expired, is dropped, and neither callback
     * runs.
     */
    public static final void handleResult(Object result, TokenRefresher refresher, Function1 onSuccess, Function1 onResult) {
        Throwable error = Results.exceptionOrNull(result);
        if (error == null) {
            DeviceMetrics location = (DeviceMetrics) result;
            TimeoutTask timeout = refresher.timeout;
            // Results are only handled while the timeout is still pending.
            if (timeout != null && !timeout.expired.get()) {
                // Any result that is not an error, even a null location, cancels the fallback
                // timeout first.
                TimeoutTask fallbackTimeout = refresher.fallbackTimeout;
                if (fallbackTimeout != null) {
                    fallbackTimeout.cancel();
                }
                if (location == null) {
                    TimeoutTask currentTimeout = refresher.timeout;
                    if (currentTimeout != null) {
                        currentTimeout.cancel();
                    }
                    // A null location ends the request with status 3 and no location.
                    onResult.invoke(Results.box(Results.constructorImpl(TokenRefresher.createResult(refresher, null, 3))));
                } else if (location.complete) {
                    TimeoutTask currentTimeout = refresher.timeout;
                    if (currentTimeout != null) {
                        currentTimeout.cancel();
                    }
                    onResult.invoke(Results.box(Results.constructorImpl(TokenRefresher.createResult(refresher, location, 2))));
                } else if (!refresher.refinementEnabled) {
                    TimeoutTask currentTimeout = refresher.timeout;
                    if (currentTimeout != null) {
                        currentTimeout.cancel();
                    }
                    onResult.invoke(Results.box(Results.constructorImpl(TokenRefresher.createResult(refresher, location, 2))));
                } else {
                    // For a partial location with refinement on, it is reported early through
                    // onSuccess, and the main timeout keeps running until RefinementCallback
                    // delivers onResult.
                    refresher.pendingLocation = location;
                    onSuccess.invoke(TokenRefresher.createResult(refresher, location, 2));
                    refresher.refiner.refine(location, new RefinementCallback(refresher, onResult));
                }
            }
        } else {
            // On failure, both timeouts are cancelled before the error is forwarded, but only
            // while the main timeout is still pending.
            TimeoutTask timeout = refresher.timeout;
            if (timeout != null && !timeout.expired.get()) {
                TimeoutTask currentTimeout = refresher.timeout;
                if (currentTimeout != null) {
                    currentTimeout.cancel();
                }
                TimeoutTask fallbackTimeout = refresher.fallbackTimeout;
                if (fallbackTimeout != null) {
                    fallbackTimeout.cancel();
                }
                onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(error))));
            }
        }
    }
}
