package com.alvotia.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;

/**
 * Callback that, on the refresher's scheduler, cancels the pending refresh job if it has
 * not run yet and then hands the result, or a fallback on failure, to the wrapped callback.
 * Nothing is delivered when there is no pending job or it has already run.
 */
public final class ResultCallback2 extends Lambda implements Function1 {
    public final TokenRefresher owner;
    public final Function1<Result<? extends ValueHolder<LocationPair>>, Unit> callback;

    public ResultCallback2(TokenRefresher owner, Function1<? super Result<? extends ValueHolder<LocationPair>>, Unit> callback) {
        super(1);
        this.owner = owner;
        this.callback = (Function1<Result<? extends ValueHolder<LocationPair>>, Unit>) (Function1) callback;
    }

    public final void dispatch(Object result) {
        TokenRefresher outerThis = owner;
        HandlerScheduler scheduler = outerThis.scheduler;
        final Function1 callback = this.callback;
        scheduler.post(() -> deliverResult(result, outerThis, callback));
    }

    @Override
    public final Object invoke(Object value) {
        dispatch(((Result) value).i());
        return Unit.INSTANCE;
    }

    public static final void deliverResult(final Object rawResult, TokenRefresher outerThis, Function1 callback) {
        Throwable error = Results.exceptionOrNull(rawResult);
        if (error == null) {
            Attributes location = (Attributes) rawResult;
            CancellableRunnable runnable = outerThis.refreshJob;
            boolean canChain = (runnable == null || runnable.ran.get()) ? false : true;
            if (canChain) {
                CancellableRunnable job = outerThis.refreshJob;
                if (job != null) {
                    job.cancel();
                }
                DeviceMetrics metrics = outerThis.pendingResponse;
                Object obToChain = metrics != null
                        ? new NamedPayloadBinding(TokenRefresher.LOG_TAG, new LocationPair(metrics, location))
                        : new NamedPayloadBinding(TokenRefresher.LOG_TAG, null);
                callback.invoke(Results.box(Results.constructorImpl(obToChain)));
            }
        } else {
            CancellableRunnable runnable = outerThis.refreshJob;
            boolean canChain = (runnable == null || runnable.ran.get()) ? false : true;
            if (canChain) {
                CancellableRunnable job = outerThis.refreshJob;
                if (job != null) {
                    job.cancel();
                }
                callback.invoke(Results.box(Results.constructorImpl(TokenRefresher.buildFallbackResult(outerThis, outerThis.pendingResponse, 2))));
            }
        }
    }
}
